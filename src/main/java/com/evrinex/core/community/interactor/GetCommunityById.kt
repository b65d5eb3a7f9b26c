/*
 * Looks up a single community by id through the repository, switching to the IO dispatcher for the
 * call.
 */
package com.evrinex.core.community.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.model.Community
import com.evrinex.core.community.repository.CommunitiesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCommunityById(private val repository: CommunitiesRepository) {
    /**
     * No result mapping happens here; whichever ExecutionResult case the repository returns is
     * what the caller sees.
     */
    suspend operator fun invoke(communityId: Long): ExecutionResult<Community> =
        withContext(Dispatchers.IO) { repository.getCommunityById(communityId) }
}
