/*
 * Leaderboards become list entries keyed by their own id; a single shared loader entry uses
 * "loader".
 */
package app.leaderboard2

import com.evrinex.core.leaderboards.model.Leaderboard

sealed class LeaderboardItem(val id: String) {
    data class AttributeLeaderboard(
        val leaderboard: Leaderboard
    ) : LeaderboardItem(leaderboard.id)

    object LoaderItem : LeaderboardItem("loader")
}
