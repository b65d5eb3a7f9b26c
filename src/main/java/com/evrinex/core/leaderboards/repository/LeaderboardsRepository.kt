/*
 * Declares paged data access for leaderboards, filtered by community. It covers lookup by id,
 * paged ranks with optional filters, and paged positions within one rank, each wrapped in
 * ExecutionResult.
 */
package com.evrinex.core.leaderboards.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.leaderboards.model.Leaderboard
import com.evrinex.core.leaderboards.model.Position
import com.evrinex.core.leaderboards.model.Rank

interface LeaderboardsRepository {
    fun getLeaderboards(
        communityId: Long?,
        page: Int
    ): ExecutionResult<List<Leaderboard>>


    fun getLeaderboardById(
        leaderboardId: String
    ): ExecutionResult<Leaderboard>


    fun getRanksByLeaderboardId(
        leaderboardId: String,
        filters: List<String>?,
        page: Int
    ): ExecutionResult<List<Rank>>


    fun getPositionsByRankId(
        leaderboardId: String,
        rankId: Long,
        filters: List<String>?,
        page: Int
    ): ExecutionResult<List<Position>>
}
