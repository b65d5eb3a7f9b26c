/*
 * Binds a community row, showing the participant's title in the name view and opening community
 * details when the row is tapped.
 */
package app.leaderboard.ui

import android.view.View
import com.evrinex.core.leaderboards.model.Position
import com.evrinex.core.leaderboards.model.RankExtra

class LeaderboardPositionHolder(itemView: View) : LeaderboardHolderBase(itemView) {

    fun bindPosition(position: Position, rankExtra: RankExtra) {
        bindAvatar(position)

        // The avatar is bound before this check, so it still updates when no rank is selected.
        val rank = rankExtra.selectedRank ?: return
        val participant = position.participant

        with(binding) {
            fullName.text = participant?.title
            bindAttributes(rank)

            participant?.let { participant -> bindCommunityClick(participant.id) }
        }
    }
}
