/*
 * Declares data access for discussions: paged lists by one community or across several, lookup by
 * id, creation from a body, and marking as read, each wrapped in ExecutionResult.
 */
package com.evrinex.core.discussions.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.core.discussions.model.DiscussionBody

interface DiscussionsRepository {

    fun getDiscussionsByCommunityId(communityId: Long, page: Int): ExecutionResult<List<Discussion>>

    /**
     * Page comes before the community list here, the reverse of getDiscussionsByCommunityId, so
     * check argument order at call sites.
     */
    fun getAvailableDiscussions(page: Int, communities: List<Long>): ExecutionResult<List<Discussion>>

    fun getDiscussionById(discussionId: Long): ExecutionResult<Discussion>

    fun createDiscussion(body: DiscussionBody): ExecutionResult<Discussion>

    fun markAsRead(discussionId: Long): ExecutionResult<Unit>
}
