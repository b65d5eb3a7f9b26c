/*
 * Builds rank list items for attribute leaderboards, choosing one of four variants from each
 * rank's participant count and the participant type of its first top position, then optionally
 * appends a loader.
 */
package app.leaderboard2

import com.evrinex.core.leaderboards.model.Leaderboard
import com.evrinex.core.leaderboards.model.Rank

fun List<Rank>.createRankItems(
    leaderboardType: Leaderboard.LeaderboardType,
    addLoader: Boolean
): List<RankItem> {
    val items = mutableListOf<RankItem>()
    for (rank in this) {
        when (leaderboardType) {
            Leaderboard.LeaderboardType.TYPE_ATTRIBUTE -> {
                // A count of exactly 1 gives a Single variant and a count above 1 gives a Multiple
                // one, while zero or negative counts add nothing; for example, count 3 with a
                // first top position of type user becomes UserAttributeItemMultiple.
                when {
                    rank.participantsCount == 1 -> {
                        // Only the first top position decides the type; a null or empty list gives
                        // null, so the rank is skipped.
                        when (rank.topPositions?.firstOrNull()?.participantType) {
                            Leaderboard.ParticipantType.TYPE_COMMUNITY -> {
                                items.add(RankItem.CommunityAttributeItemSingle(rank))
                            }
                            Leaderboard.ParticipantType.TYPE_USER -> {
                                items.add(RankItem.UserAttributeItemSingle(rank))
                            }
                            else -> {}
                        }
                    }
                    rank.participantsCount > 1 -> {
                        when (rank.topPositions?.firstOrNull()?.participantType) {
                            Leaderboard.ParticipantType.TYPE_COMMUNITY -> {
                                items.add(RankItem.CommunityAttributeItemMultiple(rank))
                            }
                            Leaderboard.ParticipantType.TYPE_USER -> {
                                items.add(RankItem.UserAttributeItemMultiple(rank))
                            }
                            else -> {}
                        }
                    }
                }
            }
            else -> {}
        }
    }

    if (addLoader) {
        items.add(RankItem.RankLoaderItem)
    }
    return items
}
