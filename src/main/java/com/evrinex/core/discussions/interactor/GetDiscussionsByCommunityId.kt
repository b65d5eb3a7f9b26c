/*
 * Fetches one page of discussions belonging to a single community, delegating to the repository on
 * the IO dispatcher.
 */
package com.evrinex.core.discussions.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.core.discussions.repository.DiscussionsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Get discussions in the given community
 */
class GetDiscussionsByCommunityId(private val repository: DiscussionsRepository) {
    /**
     * The community id comes before the page here, unlike GetAvailableDiscussions, and is passed
     * to the repository in that same order.
     */
    suspend fun execute(
        communityId: Long,
        page: Int,
    ): ExecutionResult<List<Discussion>> =
        withContext(
            Dispatchers.IO
        ) { repository.getDiscussionsByCommunityId(communityId, page) }
}
