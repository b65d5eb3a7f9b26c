package dashboard

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.widget.model.LeaderboardData

class LeaderboardDiffCallback : DiffUtil.ItemCallback<LeaderboardData>() {
    override fun areContentsTheSame(oldItem: LeaderboardData, newItem: LeaderboardData): Boolean {
        // Contents compare the whole item, so a changed rank or points for the same user rebind.
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: LeaderboardData, newItem: LeaderboardData): Boolean {
        return oldItem.user?.id == newItem.user?.id
    }
}
