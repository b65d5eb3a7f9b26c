/*
 * Removes a like from one comment by id; the non-suspending repository call runs on Dispatchers.IO
 * and its result passes through.
 */
package com.evrinex.core.like

import com.evrinex.core.common.usecase.ExecutionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnlikeComment(private val likesRepository: LikesRepository) {

    suspend operator fun invoke(commentId: Long): ExecutionResult<Unit> = withContext(Dispatchers.IO) {
        return@withContext likesRepository.unlikeComment(commentId)
    }
}
