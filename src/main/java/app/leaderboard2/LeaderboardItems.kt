/*
 * Turns leaderboards into list items, keeping only attribute-type ones in input order, and appends
 * a loader item last unless withLoader is false.
 */
package app.leaderboard2

import com.evrinex.core.leaderboards.model.Leaderboard

fun List<Leaderboard>.createLeaderboardItems(withLoader: Boolean = true): List<LeaderboardItem> {
    val items = mutableListOf<LeaderboardItem>()
    for (leaderboard in this) {
        // Any other type is skipped, so an empty or non-attribute input yields only the loader.
        when (leaderboard.leaderboardType) {
            Leaderboard.LeaderboardType.TYPE_ATTRIBUTE -> {
                items.add(
                    LeaderboardItem.AttributeLeaderboard(
                        leaderboard = leaderboard
                    )
                )
            }
            else -> {}
        }
    }
    if (withLoader) {
        items.add(LeaderboardItem.LoaderItem)
    }
    return items
}
