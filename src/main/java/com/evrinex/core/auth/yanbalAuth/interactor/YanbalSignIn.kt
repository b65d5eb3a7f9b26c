/*
 * Passes a YanbalAuth body to the repository to sign a user in.
 */
package com.evrinex.core.auth.yanbalAuth.interactor

import com.evrinex.core.auth.yanbalAuth.model.YanbalAuth
import com.evrinex.core.auth.yanbalAuth.repository.YanbalAuthRepository
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class YanbalSignIn(private val yanbalAuthRepository: YanbalAuthRepository) {
    /**
     * The repository call does not suspend, so it runs on the IO dispatcher.
     */
    suspend fun execute(auth: YanbalAuth): ExecutionResult<User> = withContext(Dispatchers.IO) {
        yanbalAuthRepository.signIn(auth)
    }
}
