/*
 * Declares the comment operations for tasks and discussions, each wrapping its outcome in an
 * ExecutionResult. Task and discussion methods mirror each other: send, paged listing, paged
 * replies and preview.
 */
package com.evrinex.core.comment.repository

import com.evrinex.core.comment.model.Comment
import com.evrinex.core.comment.model.CommentRequestBody
import com.evrinex.core.common.usecase.ExecutionResult

interface CommentRepository {
    fun sendCommentToTask(taskId: Long, body: CommentRequestBody): ExecutionResult<Comment>

    fun getTaskComments(taskId: Long, page: Int): ExecutionResult<List<Comment>>

    /**
     * Replies are selected by parentHydraId, which may be null, and fetched one page at a time.
     */
    fun getTaskCommentReplies(
        taskId: Long,
        parentHydraId: String?,
        page: Int
    ): ExecutionResult<List<Comment>>

    /**
     * Unlike the listing methods, preview takes no page argument.
     */
    fun getTaskCommentsPreview(taskId: Long): ExecutionResult<List<Comment>>

    fun sendCommentToDiscussion(
        discussionId: Long,
        body: CommentRequestBody
    ): ExecutionResult<Comment>

    fun getDiscussionComments(discussionId: Long, page: Int): ExecutionResult<List<Comment>>

    fun getDiscussionCommentReplies(
        discussionId: Long,
        parentHydraId: String?,
        page: Int
    ): ExecutionResult<List<Comment>>

    fun getDiscussionCommentsPreview(discussionId: Long): ExecutionResult<List<Comment>>

    /**
     * Takes only the comment id, with no task or discussion id.
     */
    fun deleteComment(commentId: Long): ExecutionResult<Unit>
}
