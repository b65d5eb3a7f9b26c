/*
 * Submits the sign-up payload for a language code to the repository on the IO dispatcher. It
 * returns the created User wrapped in an ExecutionResult.
 */
package com.evrinex.core.signup.iteractor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.signup.model.SignUpBody
import com.evrinex.core.signup.repository.SignUpRepository
import com.evrinex.core.user.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignUp(private val repository: SignUpRepository) {
    /**
     * No checks are made here on langCode or payload, and both are forwarded untouched.
     */
    suspend operator fun invoke(
        langCode: String,
        payload: List<SignUpBody>,
    ): ExecutionResult<User> =
        withContext(Dispatchers.IO) {
            repository.signUp(langCode, payload)
        }
}
