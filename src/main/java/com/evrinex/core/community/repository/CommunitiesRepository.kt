/*
 * Declares the data contract for communities: paged lists of the user's own, available, featured
 * and another user's communities, lookup of one community with its tabs and discussion filters,
 * and reading or changing the caller's participation. Each method returns its result wrapped in
 * ExecutionResult, and none is a suspend function.
 */
package com.evrinex.core.community.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.model.Community
import com.evrinex.core.community.model.CommunityFilter
import com.evrinex.core.community.model.CommunityTab
import com.evrinex.core.community.model.ParticipationStatus

interface CommunitiesRepository {

    /**
     * Page defaults to 0, so callers that omit it get the first page; the other paged methods need
     * an explicit page.
     */
    fun getMyCommunities(page: Int = 0): ExecutionResult<List<Community>>

    fun getAllMyCommunities(): ExecutionResult<List<Community>>

    fun getAvailableCommunities(page: Int): ExecutionResult<List<Community>>

    fun getDiscussionCommunityFilters(): ExecutionResult<List<CommunityFilter>>

    fun getCommunityById(communityId: Long): ExecutionResult<Community>

    fun getFeaturedCommunities(page: Int): ExecutionResult<List<Community>>

    fun getUsersCommunities(userId: Long, page: Int): ExecutionResult<List<Community>>

    fun getCommunityTabs(communityId: Long): ExecutionResult<List<CommunityTab>>

    fun getParticipationStatuses(communityId: Long): ExecutionResult<ParticipationStatus>

    fun joinToCommunity(communityId: Long): ExecutionResult<ParticipationStatus>

    fun leaveCommunity(communityId: Long): ExecutionResult<ParticipationStatus>
}
