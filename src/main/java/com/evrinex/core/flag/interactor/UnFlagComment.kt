/*
 * Passes a comment id to FlagRepository.unFlagComment on Dispatchers.IO and hands back its
 * ExecutionResult unchanged, keeping the non-suspending call off the caller's thread.
 */
package com.evrinex.core.flag.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.flag.repository.FlagRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnFlagComment(private val flagRepository: FlagRepository) {

    suspend operator fun invoke(commentId: Long): ExecutionResult<Unit> {
        return withContext(Dispatchers.IO) {
           flagRepository.unFlagComment(commentId)
        }
    }
}
