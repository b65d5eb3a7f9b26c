/*
 * Binds a leaderboard row for the current-user list. It returns early without a selected rank.
 * Otherwise it fills the rank, avatar and attributes through the shared base helpers and shows the
 * top participant's full name. Taps go to the profile callback behind the read-other-profile
 * permission check. The row gets the brand highlight only when the selected rank equals the
 * current user's rank; otherwise it gets the neutral surface colour.
 */
package app.leaderboard.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.evrinex.core.leaderboards.model.RankExtra
import com.yanbal.android.maya.pe.R

class CurrentUserRankViewHolder(
    itemView: View,
    onProfileClick: (Long) -> Unit,
    private val colorBrandSecondary100: Int,
) : RankViewHolderBase(itemView, onProfileClick) {

    /**
     * Example: a selected rank of 4 against a current-user rank of 4 gives the highlight colour. A
     * rank of 4 against 7, or a missing current-user rank, gives neutral_surface.
     */
    fun bindHighlightedRank(
        rankExtra: RankExtra,
        showEachAttributeSeparately: Boolean,
    ) {
        val selectedRank = rankExtra.selectedRank ?: return
        // Only the first top position is used. An empty or null list leaves the name null and sets
        // no click handling.
        val topPosition = selectedRank.topPositions?.firstOrNull()
        val topParticipant = topPosition?.participant
        val currentUserRank = rankExtra.currentUserRank

        bindTopParticipant(rankExtra)

        binding.apply {
            name.text = topParticipant?.fullName

            bindAttributes(
                rank = selectedRank,
                showEachAttributeSeparately = showEachAttributeSeparately,
            )

            // Click handling and background are set only when the top participant has an id;
            // otherwise the click listener is cleared and the background stays as previously
            // bound.
            topParticipant?.id?.let { userId ->
                setProfileClickListenerWithPermission(userId)

                val isTopParticipant = userId == topPosition?.participant?.id
                val isCorrespondingRank = currentUserRank != null && selectedRank.rank == currentUserRank.rank

                if (isCorrespondingRank && isTopParticipant) {
                    contentLayout.setBackgroundColor(colorBrandSecondary100)
                } else {
                    contentLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.neutral_surface,
                        ),
                    )
                }
            } ?: contentLayout.setOnClickListener(null)
        }
    }
}
