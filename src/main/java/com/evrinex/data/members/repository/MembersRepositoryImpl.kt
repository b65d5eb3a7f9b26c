/*
 * Fetches a community's members through the shared API call helper and converts each returned
 * entity into a domain Member model.
 */
package com.evrinex.data.members.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.members.model.Member
import com.evrinex.core.members.reposittory.MembersRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall

/**
 * Implementation of [MembersRepository]
 *
 * @property service an API service
 */
internal class MembersRepositoryImpl constructor(
    private val service: EvrinexService
) : MembersRepository {
    override fun getCommunityMembers(communityId: Long): ExecutionResult<List<Member>> =
        apiCall { service.getCommunityMembers(communityId) }.toResource {
            // Every member receives the same collection-wide totalItemsCount, so the total is
            // repeated on each model rather than returned separately.
            it.hydraCollection.map { entity -> entity.toModel(it.totalItemsCount) }
        }
}
