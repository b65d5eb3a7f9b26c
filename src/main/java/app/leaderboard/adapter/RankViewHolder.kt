/*
 * Binds a plain leaderboard row. Without a selected rank nothing is bound. Otherwise the base
 * helpers fill the rank, avatar and attributes, and the name shows the participant's title. A tap
 * opens the community details screen directly, with no permission check.
 */
package app.leaderboard.adapter

import android.view.View
import com.evrinex.core.leaderboards.model.RankExtra

class RankViewHolder(
    itemView: View,
    onProfileClick: (Long) -> Unit,
) : RankViewHolderBase(itemView, onProfileClick) {

    fun bindRank(
        rankExtra: RankExtra,
        showEachAttributeSeparately: Boolean,
    ) {
        val selectedRank = rankExtra.selectedRank ?: return
        // Only the first top position is read.
        val topParticipant = selectedRank.topPositions?.firstOrNull()?.participant

        bindTopParticipant(rankExtra)

        binding.apply {
            name.text = topParticipant?.title

            bindAttributes(
                rank = selectedRank,
                showEachAttributeSeparately = showEachAttributeSeparately,
            )

            // A participant without an id clears any earlier click listener.
            topParticipant?.id?.let { userId ->
                setProfileClickListener(userId)
            } ?: itemView.setOnClickListener(null)
        }
    }
}
