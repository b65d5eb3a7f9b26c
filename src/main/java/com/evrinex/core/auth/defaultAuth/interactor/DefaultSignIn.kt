/*
 * Signs in with an Auth body through AuthRepository, running the repository's non-suspending call
 * on the IO dispatcher.
 */
package com.evrinex.core.auth.defaultAuth.interactor

import com.evrinex.core.auth.defaultAuth.model.Auth
import com.evrinex.core.auth.defaultAuth.repository.AuthRepository
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultSignIn(private val authRepository: AuthRepository) {
    /**
     * The repository's ExecutionResult is returned unchanged.
     */
    suspend fun execute(authBody: Auth): ExecutionResult<User> = withContext(Dispatchers.IO) { authRepository.signIn(authBody) }
}
