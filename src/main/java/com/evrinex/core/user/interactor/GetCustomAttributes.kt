/*
 * Loads custom attributes through UserRepositoryNew.dataAttributes, running the call on
 * Dispatchers.IO rather than the caller's dispatcher and returning its ExecutionResult unchanged.
 */
package com.evrinex.core.user.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.model.CustomAttribute
import com.evrinex.core.user.repository.UserRepositoryNew
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCustomAttributes(
  private val repository: UserRepositoryNew
) {

  suspend fun execute(): ExecutionResult<List<CustomAttribute>> = withContext(Dispatchers.IO) {
    repository.dataAttributes()
  }
}
