/*
 * Mirrors JoinCommunity: asks the repository to leave a community on the IO dispatcher and returns
 * the participation status it reports.
 */
package com.evrinex.core.community.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.model.ParticipationStatus
import com.evrinex.core.community.repository.CommunitiesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class LeaveCommunity(
    private val repository: CommunitiesRepository
) {
    /**
     * Leaving goes straight to the repository's leaveCommunity with the given id; no membership
     * check or retry happens here.
     */
    public suspend operator fun invoke(communityId: Long): ExecutionResult<ParticipationStatus> =
        withContext(Dispatchers.IO) {
            repository.leaveCommunity(communityId)
        }
}
