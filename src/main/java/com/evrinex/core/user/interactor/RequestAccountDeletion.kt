/*
 * Runs requestAccountDeletion on Dispatchers.IO and hands back its ExecutionResult<Unit>
 * unchanged. Because invoke is an operator, callers invoke an instance directly with empty
 * parentheses.
 */
package com.evrinex.core.user.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.repository.UserRepositoryNew
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Triggers account deletion via UserRepositoryNew.
 */
class RequestAccountDeletion(
  private val repository: UserRepositoryNew
) {
  suspend operator fun invoke(): ExecutionResult<Unit> = withContext(Dispatchers.IO) {
    repository.requestAccountDeletion()
  }
}
