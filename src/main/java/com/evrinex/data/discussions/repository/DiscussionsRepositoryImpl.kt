/*
 * Implements the discussions repository by wrapping each EvrinexService request in apiCall and
 * passing the outcome to toResource, whose lambda maps the response body to core models. Each
 * method is a single expression, and the only state is the injected service, so the methods can be
 * called in any order.
 */
package com.evrinex.data.discussions.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.core.discussions.model.DiscussionBody
import com.evrinex.core.discussions.repository.DiscussionsRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.discussions.entity.toEntity

class DiscussionsRepositoryImpl(
    private val service: EvrinexService,
) : DiscussionsRepository {
    /**
     * The core DiscussionBody is converted with toEntity before sending, and the returned body is
     * mapped back to a Discussion.
     */
    override fun createDiscussion(body: DiscussionBody): ExecutionResult<Discussion> =
        apiCall { service.createDiscussion(body.toEntity()) }
            .toResource { it.toModel() }

    /**
     * Paged responses carry their items in hydraCollection, and each item is mapped in order to a
     * Discussion.
     */
    override fun getAvailableDiscussions(page: Int, communities: List<Long>): ExecutionResult<List<Discussion>> =
        apiCall { service.getAvailableDiscussions(page, communities) }
            .toResource { it.hydraCollection.map { dto -> dto.toModel() } }

    override fun getDiscussionById(discussionId: Long): ExecutionResult<Discussion> =
        apiCall { service.getDiscussionById(discussionId) }
            .toResource { it.toModel() }

    override fun getDiscussionsByCommunityId(communityId: Long, page: Int): ExecutionResult<List<Discussion>> =
        apiCall { service.getDiscussionsByCommunityId(communityId, page) }
            .toResource { it.hydraCollection.map { dto -> dto.toModel() } }

    /**
     * The lambda ignores the response body, so success carries only Unit.
     */
    override fun markAsRead(discussionId: Long): ExecutionResult<Unit> =
        apiCall { service.markDiscussionAsRead(discussionId) }
            .toResource {}
}
