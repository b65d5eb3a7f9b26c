/*
 * Holds a rank, points text and numeric value, with a nullable Profile and RankingLeaderboard.
 */
package com.evrinex.core.widget.model

import com.evrinex.core.profile.refactor.Profile

data class LeaderboardData(
        val user: Profile?,
        val rank: Int,
        val totalPoints: String,
        val value: Number,
        val leaderboard: RankingLeaderboard?
)
