/*
 * Looks up a single leaderboard by its String id through LeaderboardsRepository on Dispatchers.IO.
 */
package com.evrinex.core.leaderboards.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.leaderboards.model.Leaderboard
import com.evrinex.core.leaderboards.repository.LeaderboardsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetLeaderboardById(
    private val leaderboardsRepository: LeaderboardsRepository
) {
    /**
     * Callers use execute(id), not invoke; the Leaderboard inside the result is nullable, so
     * callers must handle the case where none comes back.
     */
    suspend fun execute(id: String): ExecutionResult<Leaderboard?> {
        return withContext(Dispatchers.IO) {
            leaderboardsRepository.getLeaderboardById(id)
        }
    }
}
