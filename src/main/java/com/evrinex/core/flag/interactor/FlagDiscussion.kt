/*
 * Forwards a discussion id and its FlagBody to FlagRepository.flagDiscussion and returns that
 * ExecutionResult unchanged. The operator invoke runs the non-suspending repository call on
 * Dispatchers.IO, so the caller's thread is never held by it.
 */
package com.evrinex.core.flag.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.flag.model.FlagBody
import com.evrinex.core.flag.repository.FlagRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FlagDiscussion(private val flagRepository: FlagRepository) {

    suspend operator fun invoke(discussionId: Long, flagBody: FlagBody): ExecutionResult<Unit> {
        return withContext(Dispatchers.IO) {
            flagRepository.flagDiscussion(discussionId, flagBody)
        }
    }
}
