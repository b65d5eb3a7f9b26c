/*
 * Fetches the tabs of one community by running the repository lookup on the IO dispatcher and
 * returning its ExecutionResult unchanged.
 */
package com.evrinex.core.community.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.model.CommunityTab
import com.evrinex.core.community.repository.CommunitiesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class GetCommunityTabs(
    private val repository: CommunitiesRepository
) {
    /**
     * As an operator invoke, an instance is called like a function, e.g. getCommunityTabs(42L),
     * and the caller suspends until the repository returns.
     */
    public suspend operator fun invoke(communityId: Long): ExecutionResult<List<CommunityTab>> =
        withContext(Dispatchers.IO) {
            repository.getCommunityTabs(communityId)
        }
}
