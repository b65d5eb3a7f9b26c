/*
 * Binds one leaderboard row for a person through the base helpers, then tints the row when it
 * holds the current user's top position.
 */
package app.leaderboard.ui

import android.view.View
import com.evrinex.core.leaderboards.model.Position
import com.evrinex.core.leaderboards.model.RankExtra

class HighlightedPositionHolder(itemView: View, private val colorBrandSecondary100: Int) :
    LeaderboardHolderBase(itemView) {

    /**
     * Background captured once so each bind can reset the row first; otherwise a tint left from an
     * earlier item would persist on a recycled row.
     */
    private val defaultBackground = binding.clRoot.background

    fun bindPosition(position: Position, rankExtra: RankExtra) {

        val rank = rankExtra.selectedRank ?: return
        val currentUserRank = rankExtra.currentUserRank
        val participant = position.participant

        bindAvatar(position)

        binding.fullName.text = participant?.fullName
        bindAttributes(rank)

        binding.clRoot.background = defaultBackground
        // Highlight the row holding the current user's top position
        currentUserRank?.let {
            // Both checks must pass: rank 3 with participant id 42 against the user's rank 3 whose
            // first top position has id 42 tints the row, but id 17 there does not.
            if (rank.rank == currentUserRank.rank
                && participant?.id == currentUserRank.topPositions?.firstOrNull()?.participant?.id
            ) {
                binding.clRoot.setBackgroundColor(colorBrandSecondary100)
            }
        }
        participant?.let { participant -> bindProfileClick(participant.id) }
    }
}
