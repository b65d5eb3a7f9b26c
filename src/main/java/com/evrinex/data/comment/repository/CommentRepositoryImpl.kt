/*
 * Implements CommentRepository by wrapping each EvrinexService call in apiCall and converting the
 * response with toResource, which maps entities to core models. List calls read hydraCollection.
 * Preview calls reuse page one of the full-comment endpoint and keep at most three items. Outgoing
 * bodies are converted with toEntity before sending.
 */
package com.evrinex.data.comment.repository

import com.evrinex.core.comment.model.CommentRequestBody
import com.evrinex.core.comment.repository.CommentRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.comment.entity.CommentEntity
import com.evrinex.data.comment.entity.toEntity
import com.evrinex.data.common.network.refactor.apiCall

class CommentRepositoryImpl(
    private val service: EvrinexService
) : CommentRepository {

    /**
     * The mapping lambda is empty and returns Unit, so no model is built from the response.
     */
    override fun deleteComment(commentId: Long) = apiCall {
        service.deleteComment(commentId)
    }.toResource { }

    /**
     * Fetches one page of replies under the parent named by parentHydraId. Each hydraCollection
     * entry becomes a model.
     */
    override fun getDiscussionCommentReplies(discussionId: Long, parentHydraId: String?, page: Int) = apiCall {
        service.getDiscussionCommentReplies(discussionId, parentHydraId, page)
    }.toResource { it.hydraCollection.map(CommentEntity::toModel) }

    override fun getDiscussionComments(discussionId: Long, page: Int) = apiCall {
        service.getDiscussionComments(discussionId, page)
    }.toResource { it.hydraCollection.map(CommentEntity::toModel) }

    /**
     * Always requests page 1. take(3) keeps at most three entries, so a page of two comments
     * yields two and an empty page yields an empty list.
     */
    override fun getDiscussionCommentsPreview(discussionId: Long) = apiCall {
        service.getDiscussionComments(discussionId, page = 1)
    }.toResource { it.hydraCollection.take(3).map(CommentEntity::toModel) }

    override fun getTaskCommentReplies(taskId: Long, parentHydraId: String?, page: Int) = apiCall {
        service.getTaskCommentReplies(taskId, parentHydraId, page)
    }.toResource { it.hydraCollection.map(CommentEntity::toModel) }

    override fun getTaskComments(taskId: Long, page: Int) = apiCall {
        service.getTaskComments(taskId, page)
    }.toResource { it.hydraCollection.map(CommentEntity::toModel) }

    override fun getTaskCommentsPreview(taskId: Long) = apiCall {
        service.getTaskComments(taskId, page = 1)
    }.toResource { it.hydraCollection.take(3).map(CommentEntity::toModel) }

    /**
     * The core request body becomes an entity before the call, and the single returned entity is
     * mapped back with toModel.
     */
    override fun sendCommentToDiscussion(discussionId: Long, body: CommentRequestBody) = apiCall {
        service.sendCommentToDiscussion(discussionId, body.toEntity())
    }.toResource { it.toModel() }

    override fun sendCommentToTask(taskId: Long, body: CommentRequestBody) = apiCall {
        service.sendCommentToTask(taskId, body.toEntity())
    }.toResource { it.toModel() }
}
