/*
 * Passes a discussion id to FlagRepository.unFlagDiscussion on Dispatchers.IO and returns its
 * ExecutionResult unchanged, so the non-suspending call never runs on the caller's thread.
 */
package com.evrinex.core.flag.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.flag.repository.FlagRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnFlagDiscussion(private val flagRepository: FlagRepository) {

    suspend operator fun invoke(discussionId: Long): ExecutionResult<Unit> {
        return withContext(Dispatchers.IO) {
            flagRepository.unFlagDiscussion(discussionId)
        }
    }
}
