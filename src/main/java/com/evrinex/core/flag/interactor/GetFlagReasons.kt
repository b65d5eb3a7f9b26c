package com.evrinex.core.flag.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.flag.model.FlagReason
import com.evrinex.core.flag.repository.FlagRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Interactor class to handle [FlagReason] objects.
 *
 * @property flagRepository Repository used to fetch flag reasons.
 */
class GetFlagReasons (private val flagRepository: FlagRepository) {
    /**
     * Method used to fetch flag reasons from the repository.
     */
    suspend operator fun invoke(): ExecutionResult<List<FlagReason>> {
        // Runs the fetch on Dispatchers.IO; the caller's coroutine then resumes on its own
        // dispatcher with the result, passed through unchanged.
        return withContext(Dispatchers.IO) {
            flagRepository.getFlagReasons()
        }
    }
}
