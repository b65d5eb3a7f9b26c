/*
 * Implements the communities repository by running each EvrinexService call inside apiCall and
 * converting the result with toResource. List endpoints unwrap the response's hydraCollection and
 * map every element to a domain model. Single-object endpoints map the response body directly. The
 * class holds no state besides the service, so calls can be made in any order and nothing is
 * cached between them.
 */
package com.evrinex.data.community.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.model.Community
import com.evrinex.core.community.model.CommunityFilter
import com.evrinex.core.community.model.CommunityTab
import com.evrinex.core.community.model.ParticipationStatus
import com.evrinex.core.community.repository.CommunitiesRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall

class CommunitiesRepositoryImpl(private val service: EvrinexService) : CommunitiesRepository {
    /**
     * Available, featured and my-communities differ only in which service endpoint they call; the
     * page number is passed through unchanged.
     */
    override fun getAvailableCommunities(page: Int): ExecutionResult<List<Community>> =
        apiCall {
            service.getAvailableCommunities(page)
        }.toResource { data ->
            data.hydraCollection.map { it.toModel() }
        }

    override fun getFeaturedCommunities(page: Int): ExecutionResult<List<Community>> =
        apiCall {
            service.getFeaturedCommunities(page)
        }.toResource { data ->
            data.hydraCollection.map { it.toModel() }
        }

    override fun getMyCommunities(page: Int): ExecutionResult<List<Community>> =
        apiCall {
            service.getMyCommunities(page)
        }.toResource { data ->
            data.hydraCollection.map { it.toModel() }
        }

    /**
     * Unlike getMyCommunities, no page is passed, so the result is whatever one unpaged request
     * returns.
     */
    override fun getAllMyCommunities(): ExecutionResult<List<Community>> =
        apiCall {
            service.getAllMyCommunities()
        }.toResource { data ->
            data.hydraCollection.map { it.toModel() }
        }

    /**
     * Filters use their own mapper, toCommunityFilter, instead of toModel.
     */
    override fun getDiscussionCommunityFilters(): ExecutionResult<List<CommunityFilter>> =
        apiCall {
            service.getDiscussionCommunityFilters()
        }.toResource { data ->
            data.hydraCollection.map { it.toCommunityFilter() }
        }

    /**
     * Joining, status lookup and leaving all return a ParticipationStatus, so a caller can update
     * membership from whichever of the three it last called.
     */
    override fun joinToCommunity(communityId: Long): ExecutionResult<ParticipationStatus> =
        apiCall {
            service.joinToCommunity(communityId)
        }.toResource {
            it.toModel()
        }

    override fun getParticipationStatuses(communityId: Long): ExecutionResult<ParticipationStatus> =
        apiCall {
            service.getParticipationStatuses(communityId)
        }.toResource {
            it.toModel()
        }

    override fun leaveCommunity(communityId: Long): ExecutionResult<ParticipationStatus> =
        apiCall {
            service.leaveCommunity(communityId)
        }.toResource {
            it.toModel()
        }

    override fun getCommunityById(communityId: Long): ExecutionResult<Community> =
        apiCall {
            service.getCommunityById(communityId)
        }.toResource {
            it.toModel()
        }

    override fun getCommunityTabs(communityId: Long): ExecutionResult<List<CommunityTab>> =
        apiCall {
            service.getCommunityTabs(communityId)
        }.toResource {
            // Each tab is tagged with the community it was requested for
            it.hydraCollection.asIterable().map { data ->
                data.toModel().apply {
                    // The this qualifier is required here: an unqualified name would resolve to
                    // the function parameter, which cannot be reassigned, instead of the tab's
                    // property.
                    this.communityId = communityId
                }
            }
        }

    override fun getUsersCommunities(
        userId: Long,
        page: Int
    ): ExecutionResult<List<Community>> =
        apiCall {
            // Both userId and page are passed unchanged to the service, so this pages through
            // another user's communities.
            service.getUsersCommunities(userId, page)
        }.toResource {
            it.hydraCollection.map { data ->
                data.toModel()
            }
        }
}
