/*
 * Callable use case that passes the code and state body to the repository's signIn on the IO
 * dispatcher and returns its result unchanged.
 */
package com.evrinex.core.auth.melaleucaAuth

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MelaleucaSignIn(private val repository: MelaleucaAuthRepository) {

    suspend operator fun invoke(body: MelaleucaCode): ExecutionResult<User> =
        withContext(Dispatchers.IO) { repository.signIn(body) }
}
