/*
 * Asks the repository to join a community on the IO dispatcher and returns the participation
 * status that the repository reports back.
 */
package com.evrinex.core.community.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.model.ParticipationStatus
import com.evrinex.core.community.repository.CommunitiesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class JoinCommunity(
    private val repository: CommunitiesRepository
) {
    /**
     * The returned status comes from the repository's joinToCommunity; this class neither checks
     * current membership first nor retries a failed call.
     */
    public suspend operator fun invoke(communityId: Long): ExecutionResult<ParticipationStatus> =
        withContext(Dispatchers.IO) {
            repository.joinToCommunity(communityId)
        }
}
