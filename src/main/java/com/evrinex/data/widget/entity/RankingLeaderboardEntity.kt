/*
 * Holds a ranking leaderboard with its community groups and converts it to the core model.
 */
package com.evrinex.data.widget.entity

import com.evrinex.core.widget.model.RankingLeaderboard
import com.evrinex.data.community.entity.CommunityGroupEntity

data class RankingLeaderboardEntity(
	val id: Long?,
	val title: String?,
	val splitCommunities: Boolean?,
	val groups: List<CommunityGroupEntity>?,
	val filteringGroups: List<CommunityGroupEntity>?,
) {
	/**
	 * Null group lists stay null instead of becoming empty lists.
	 */
	fun toModel() = RankingLeaderboard(
		id,
		title,
		splitCommunities,
		groups?.map { it.toModel() },
		filteringGroups?.map { it.toModel() }
	)
}
