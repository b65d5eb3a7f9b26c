/*
 * Sends like and unlike requests for comments, discussions and messages through the injected
 * service, wrapping each call in apiCall and turning it into an ExecutionResult with no payload.
 */
package com.evrinex.data.like.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.like.LikesRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall

class LikesRepositoryImpl(
    private val service: EvrinexService
) : LikesRepository {
    /**
     * The empty lambda given to toResource evaluates to Unit, so any response content is dropped
     * and only the outcome is reported. The other five methods follow the same pattern.
     */
    override fun likeComment(commentId: Long): ExecutionResult<Unit> =
        apiCall { service.likeComment(commentId) }.toResource {  }

    override fun likeDiscussion(discussionId: Long): ExecutionResult<Unit> =
        apiCall { service.likeDiscussion(discussionId) }.toResource {  }

    override fun likeMessage(messageId: Long): ExecutionResult<Unit> =
        apiCall { service.likeMessage(messageId) }.toResource {  }

    override fun unlikeComment(commentId: Long): ExecutionResult<Unit> =
        apiCall { service.unlikeComment(commentId) }.toResource {  }

    override fun unlikeDiscussion(discussionId: Long): ExecutionResult<Unit> =
        apiCall { service.unlikeDiscussion(discussionId) }.toResource {  }

    override fun unlikeMessage(messageId: Long): ExecutionResult<Unit> =
        apiCall { service.unlikeMessage(messageId) }.toResource { }
}
