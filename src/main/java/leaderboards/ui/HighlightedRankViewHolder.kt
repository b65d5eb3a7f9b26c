/*
 * Binds a rank row like RankViewHolder and also paints its background. The row whose rank number
 * equals the current user's rank gets highlightColor, and every other row gets neutral_surface.
 */
package leaderboards.ui

import android.view.View
import androidx.core.content.ContextCompat
import com.evrinex.core.leaderboards.model.RankExtra
import com.yanbal.android.maya.pe.R

class HighlightedRankViewHolder(itemView: View, private val highlightColor: Int) :
    BaseRankViewHolder(itemView) {

    fun bind(rankExtra: RankExtra, isExpanded: Boolean) {
        val rank = rankExtra.selectedRank ?: return
        val myRank = rankExtra.currentUserRank

        bindRankDetails(rankExtra, isExpanded)
        bindAttributes(rank, isExpanded)

        // The match is by rank number, so any row sharing the user's number is highlighted. The
        // else branch resets the color on recycled rows.
        if (myRank != null && rank.rank == myRank.rank) {
            binding.contentLayout.setBackgroundColor(highlightColor)
        } else {
            binding.contentLayout.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.neutral_surface
                )
            )
        }
    }
}
