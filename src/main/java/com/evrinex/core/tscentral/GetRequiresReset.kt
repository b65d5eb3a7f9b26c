/*
 * Invokable use case that asks TSRepository whether a reset is required, running the call on
 * Dispatchers.IO and returning its ExecutionResult unchanged.
 */
package com.evrinex.core.tscentral

import com.evrinex.core.common.usecase.ExecutionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetRequiresReset(private val tsRepository: TSRepository) {
    suspend operator fun invoke(): ExecutionResult<Boolean> {
        return withContext(Dispatchers.IO) { tsRepository.requiresReset() }
    }
}
