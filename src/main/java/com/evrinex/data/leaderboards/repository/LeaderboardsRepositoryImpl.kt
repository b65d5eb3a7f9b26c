/*
 * Serves leaderboard, rank and position queries by sending each one to EvrinexService inside
 * apiCall and turning the reply into core models with toResource and toModel. The three list
 * methods take a page number and map every item of that page's hydraCollection in turn, so the
 * result keeps the order of the response.
 */
package com.evrinex.data.leaderboards.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.leaderboards.model.Leaderboard
import com.evrinex.core.leaderboards.model.Position
import com.evrinex.core.leaderboards.model.Rank
import com.evrinex.core.leaderboards.repository.LeaderboardsRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall

class LeaderboardsRepositoryImpl(private val service: EvrinexService) : LeaderboardsRepository {
  override fun getLeaderboardById(leaderboardId: String): ExecutionResult<Leaderboard> =
    apiCall { service.getLeaderboardById(leaderboardId) }.toResource { it.toModel() }

  /**
   * communityId may be null and goes to the service unchanged; this method supplies no default of
   * its own.
   */
  override fun getLeaderboards(communityId: Long?, page: Int): ExecutionResult<List<Leaderboard>> =
    apiCall { service.getLeaderboards(communityId, page) }.toResource { collection ->
      collection.hydraCollection.map { it.toModel() }
    }

  /**
   * filters may be null and is forwarded as is, so the service call decides how a null list
   * differs from an empty one.
   */
  override fun getPositionsByRankId(
    leaderboardId: String,
    rankId: Long,
    filters: List<String>?,
    page: Int
  ): ExecutionResult<List<Position>> =
    apiCall { service.getPositionsByRankId(leaderboardId, rankId, filters, page) }.toResource { collection ->
      collection.hydraCollection.map { it.toModel() }
    }

  override fun getRanksByLeaderboardId(
    leaderboardId: String,
    filters: List<String>?,
    page: Int
  ): ExecutionResult<List<Rank>> =
    apiCall { service.getRanksByLeaderboardId(leaderboardId, filters, page) }.toResource { collection ->
      collection.hydraCollection.map { it.toModel() }
    }
}
