/*
 * Signs a user in from a YoungLivingCode, is invoked like a function, and runs the repository call
 * on the IO dispatcher.
 */
package com.evrinex.core.auth.youngliving

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class YoungLivingSignIn(private val repository: YoungLivingAuthRepository) {
    suspend operator fun invoke(body: YoungLivingCode): ExecutionResult<User> = withContext(Dispatchers.IO) {
        repository.signIn(body)
    }
}
