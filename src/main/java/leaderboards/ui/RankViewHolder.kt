/*
 * Binds a plain rank row by delegating to the shared base steps, without any highlighting.
 */
package leaderboards.ui

import android.view.View
import com.evrinex.core.leaderboards.model.RankExtra

class RankViewHolder(itemView: View) : BaseRankViewHolder(itemView) {

    fun bind(rankExtra: RankExtra, isExpanded: Boolean) {
        // A missing selected rank skips both steps.
        val rank = rankExtra.selectedRank ?: return
        bindRankDetails(rankExtra, isExpanded)
        bindAttributes(rank, isExpanded)
    }
}
