/*
 * Wraps the repository's email-consent call as a suspendable use case. It runs on the IO
 * dispatcher and returns the repository's ExecutionResult unchanged.
 */
package com.evrinex.core.signup.iteractor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.signup.repository.SignUpRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollectEmailConsent(private val signUpRepository: SignUpRepository) {
    suspend operator fun invoke(isAgreed: Boolean): ExecutionResult<Unit> =
        withContext(Dispatchers.IO) {
            signUpRepository.collectEmailConsent(isAgreed)
        }
}
