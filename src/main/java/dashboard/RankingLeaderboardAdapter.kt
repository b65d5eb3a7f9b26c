/*
 * Shows LeaderboardData entries in a RecyclerView, inflating one ranking row per item. Each holder
 * gets the ConfigurationsManager when created and the isAttributeLeaderboard flag when bound. That
 * flag is fixed for the adapter's lifetime, and the nested callback lets ListAdapter diff
 * submitted lists.
 */
package dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.widget.holders.LeaderboardViewHolder
import com.evrinex.core.widget.model.LeaderboardData
import com.evrinex.data.config.manager.ConfigurationsManager
import com.yanbal.android.maya.pe.R

class RankingLeaderboardAdapter(
    private val context: Context,
    private val configurationManager: ConfigurationsManager,
    private val isAttributeLeaderboard: Boolean
) :
    ListAdapter<LeaderboardData, LeaderboardViewHolder>(LeaderboardDiffCallback()) {

    class LeaderboardDiffCallback : DiffUtil.ItemCallback<LeaderboardData>() {
        override fun areItemsTheSame(
            oldItem: LeaderboardData,
            newItem: LeaderboardData
        ): Boolean {
            // Rank serves as identity, so entries with equal rank are one row. For example, a new
            // player taking rank 1 updates that row in place instead of moving it.
            return oldItem.rank == newItem.rank
        }

        override fun areContentsTheSame(
            oldItem: LeaderboardData,
            newItem: LeaderboardData
        ): Boolean {
            return oldItem == newItem
        }

    }

    override fun onBindViewHolder(holder: LeaderboardViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, isAttributeLeaderboard)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardViewHolder {
        // Inflates with the constructor's context rather than the parent's, so that context's
        // theme styles the row.
        val v = LayoutInflater.from(context).inflate(R.layout.item_ranking_leaderboard, parent, false)
        return LeaderboardViewHolder(v, configurationManager)
    }
}
