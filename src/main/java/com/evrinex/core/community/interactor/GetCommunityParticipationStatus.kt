/*
 * Fetches the participation status for one community, identified by its id, by delegating to the
 * repository on the IO dispatcher.
 */
package com.evrinex.core.community.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.model.ParticipationStatus
import com.evrinex.core.community.repository.CommunitiesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCommunityParticipationStatus(private val repository: CommunitiesRepository) {
    /**
     * withContext suspends until the repository call finishes, then resumes the caller on its own
     * dispatcher with the result.
     */
    suspend operator fun invoke(communityId: Long): ExecutionResult<ParticipationStatus> =
        withContext(Dispatchers.IO) { repository.getParticipationStatuses(communityId) }
}
