/*
 * Rank entries use the rank value as id; the header hashes its leaderboard's id, and a null
 * leaderboard gives 0.
 */
package app.leaderboard2

import com.evrinex.core.leaderboards.model.Leaderboard
import com.evrinex.core.leaderboards.model.Rank

sealed class RankItem(
    val id: Long
) {
    data class HeaderItem(
        val leaderboard: Leaderboard?
    ) : RankItem(leaderboard?.id.hashCode().toLong())

    object RankLoaderItem : RankItem(-1)

    /**
     * Single and Multiple variants carry the same data; createRankItems picks one by participant
     * count.
     */
    data class CommunityAttributeItemSingle(val rank: Rank) : RankItem(rank.rank)
    data class UserAttributeItemSingle(val rank: Rank) : RankItem(rank.rank)
    data class UserAttributeItemMultiple(val rank: Rank) : RankItem(rank.rank)
    data class CommunityAttributeItemMultiple(val rank: Rank) : RankItem(rank.rank)
}
