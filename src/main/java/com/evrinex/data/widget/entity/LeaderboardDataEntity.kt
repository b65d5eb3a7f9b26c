/*
 * Converts a leaderboard row to its model, using "0" when the points are missing and converting
 * nested user and ranking only when present.
 */
package com.evrinex.data.widget.entity

import com.evrinex.core.widget.model.LeaderboardData
import com.evrinex.data.profile.refactor.ProfileEntity

data class LeaderboardDataEntity(
    val user: ProfileEntity?,
    val rank: Int,
    val totalPoints: String?,
    val value: Double,
    val leaderboard: RankingLeaderboardEntity?
) {
    // Whole values are returned as Int, others stay Double
    private fun defineValue(value: Double): Number {
        val integer = value.toInt()
        // For 7.0, toInt gives 7 and the difference is 0.0, so 7 is returned, while 7.5 leaves 0.5
        // and stays 7.5.
        val isNeedDigits = (value - integer) == 0.0
        return if (isNeedDigits) integer else value
    }

    fun toModel() = LeaderboardData(
        user?.toModel(),
        rank,
        totalPoints ?: "0",
        defineValue(value),
        leaderboard?.toModel()
    )
}
