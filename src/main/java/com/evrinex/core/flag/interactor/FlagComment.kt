/*
 * Forwards a comment id and its FlagBody to FlagRepository.flagComment and returns that
 * ExecutionResult unchanged. Invoking the instance like a function moves the non-suspending
 * repository call onto Dispatchers.IO, off the caller's thread.
 */
package com.evrinex.core.flag.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.flag.model.FlagBody
import com.evrinex.core.flag.repository.FlagRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FlagComment(private val flagRepository: FlagRepository) {

    suspend operator fun invoke(commentId: Long, flagBody: FlagBody): ExecutionResult<Unit> {
        return withContext(Dispatchers.IO) {
            flagRepository.flagComment(commentId, flagBody)
        }
    }
}
