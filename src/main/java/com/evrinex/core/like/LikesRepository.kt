/*
 * Contract for liking and unliking discussions, comments and messages by id; each call is
 * non-suspending and reports its outcome as ExecutionResult<Unit>.
 */
package com.evrinex.core.like

import com.evrinex.core.common.usecase.ExecutionResult

interface LikesRepository {

    fun likeDiscussion(discussionId: Long): ExecutionResult<Unit>

    fun unlikeDiscussion(discussionId: Long): ExecutionResult<Unit>

    fun likeComment(commentId: Long): ExecutionResult<Unit>

    fun unlikeComment(commentId: Long): ExecutionResult<Unit>

    fun likeMessage(messageId: Long): ExecutionResult<Unit>

    fun unlikeMessage(messageId: Long): ExecutionResult<Unit>

}
