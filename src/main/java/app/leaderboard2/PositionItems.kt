/*
 * Maps positions to list items for an attribute leaderboard, choosing a user or community variant
 * from each position's participant type, and always ends with a loader item.
 */
package app.leaderboard2

import com.evrinex.core.leaderboards.model.Leaderboard
import com.evrinex.core.leaderboards.model.Position

fun List<Position>.createPositionItems(leaderboardType: Leaderboard.LeaderboardType): List<PositionItem> {
    val items = mutableListOf<PositionItem>()
    for (position in this) {
        // For any non-attribute leaderboard type every position is dropped, so only the loader
        // remains.
        when (leaderboardType) {
            Leaderboard.LeaderboardType.TYPE_ATTRIBUTE -> {
                // Positions with any other participant type produce no item.
                when (position.participantType) {
                    Leaderboard.ParticipantType.TYPE_USER -> {
                        items.add(
                            PositionItem.UserPositionAttributes(
                                position = position
                            )
                        )
                    }
                    Leaderboard.ParticipantType.TYPE_COMMUNITY -> {
                        items.add(
                            PositionItem.CommunityPositionAttributes(
                                position = position
                            )
                        )
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }
    // This loader is always added, unlike the optional loaders for leaderboards and ranks.
    items.add(PositionItem.PositionLoaderItem)
    return items
}
