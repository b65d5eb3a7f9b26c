/*
 * Runs the repository's dortaDor call on the IO dispatcher and passes its ExecutionResult straight
 * back to the caller.
 */
package com.evrinex.core.signup.iteractor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.signup.repository.SignUpRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DortaDor(private val signUpRepository: SignUpRepository) {
    suspend operator fun invoke(): ExecutionResult<Unit> = withContext(Dispatchers.IO) {
        signUpRepository.dortaDor()
    }
}
