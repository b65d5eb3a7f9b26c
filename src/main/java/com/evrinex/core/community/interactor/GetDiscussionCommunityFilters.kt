/*
 * Loads the discussion community filters from the repository on the IO dispatcher and passes its
 * result through untouched.
 */
package com.evrinex.core.community.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.model.CommunityFilter
import com.evrinex.core.community.repository.CommunitiesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class GetDiscussionCommunityFilters(
    private val repository: CommunitiesRepository
) {
    /**
     * Takes no arguments and keeps no state, so each call asks the repository afresh; nothing is
     * cached in this class.
     */
    public suspend operator fun invoke(): ExecutionResult<List<CommunityFilter>> = withContext(Dispatchers.IO) {
        repository.getDiscussionCommunityFilters()
    }
}
