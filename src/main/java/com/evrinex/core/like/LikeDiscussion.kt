/*
 * Likes one discussion by id; the caller suspends while the non-suspending repository call runs on
 * Dispatchers.IO, and its result passes through.
 */
package com.evrinex.core.like

import com.evrinex.core.common.usecase.ExecutionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LikeDiscussion(private val likesRepository: LikesRepository) {

    suspend operator fun invoke(discussionId: Long): ExecutionResult<Unit> = withContext(Dispatchers.IO) {
        return@withContext likesRepository.likeDiscussion(discussionId)
    }
}
