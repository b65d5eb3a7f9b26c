/*
 * Fetches the sign-up configuration for one language code from the repository. It switches to the
 * IO dispatcher for the call and returns the result unchanged.
 */
package com.evrinex.core.signup.iteractor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.signup.model.SignUpConfig
import com.evrinex.core.signup.repository.SignUpRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetSignUpConfig(private val repository: SignUpRepository) {
    suspend operator fun invoke(langCode: String): ExecutionResult<SignUpConfig> =
        withContext(Dispatchers.IO) {
            repository.getSignUpConfig(langCode)
        }
}
