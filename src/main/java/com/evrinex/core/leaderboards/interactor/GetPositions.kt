/*
 * Fetches one page of positions for a rank within a leaderboard through LeaderboardsRepository on
 * Dispatchers.IO.
 */
package com.evrinex.core.leaderboards.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.leaderboards.model.Position
import com.evrinex.core.leaderboards.repository.LeaderboardsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetPositions(
    private val leaderboardsRepository: LeaderboardsRepository
) {
    /**
     * All four arguments are required and go in the same order to getPositionsByRankId; unlike
     * GetRanks, filters here cannot be null.
     */
    suspend fun execute(
        leaderboardId: String,
        rankId: Long,
        filters: List<String>,
        page: Int
    ): ExecutionResult<List<Position>> {
        return withContext(Dispatchers.IO) {
            leaderboardsRepository.getPositionsByRankId(leaderboardId, rankId, filters, page)
        }
    }
}
