/*
 * Loads one page of users via getMyTeammates on Dispatchers.IO. Through operator invoke it is
 * called like a function, and nameFilter defaults to null and is passed on unchanged.
 */
package com.evrinex.core.user.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.model.User
import com.evrinex.core.user.repository.UserRepositoryNew
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetTeammates(private val userRepository: UserRepositoryNew) {

  suspend operator fun invoke(page: Int, nameFilter: String? = null): ExecutionResult<List<User>> =
    withContext(Dispatchers.IO) {
      userRepository.getMyTeammates(page, nameFilter)
    }
}
