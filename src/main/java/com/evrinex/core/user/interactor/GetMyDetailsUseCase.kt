/*
 * Returns the User result of UserRepositoryNew.getMyDetails as is, moving the call onto
 * Dispatchers.IO so it does not run on the caller's dispatcher.
 */
package com.evrinex.core.user.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.model.User
import com.evrinex.core.user.repository.UserRepositoryNew
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetMyDetailsUseCase(private val userRepository: UserRepositoryNew) {

  suspend fun execute(): ExecutionResult<User> = withContext(Dispatchers.IO) {
    userRepository.getMyDetails()
  }
}
