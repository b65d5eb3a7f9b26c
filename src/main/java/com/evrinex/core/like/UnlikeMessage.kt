/*
 * Removes a like from one message by id; the caller suspends while the repository call runs on
 * Dispatchers.IO.
 */
package com.evrinex.core.like

import com.evrinex.core.common.usecase.ExecutionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnlikeMessage(private val likesRepository: LikesRepository) {

    suspend operator fun invoke(messageId: Long): ExecutionResult<Unit> = withContext(Dispatchers.IO) {
        return@withContext likesRepository.unlikeMessage(messageId)
    }
}
