package dashboard

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.widget.model.LeaderboardData

class LeaderboardDiffCallback : DiffUtil.ItemCallback<LeaderboardData>() {
    override fun areContentsTheSame(oldItem: LeaderboardData, newItem: LeaderboardData): Boolean {
        // Contents compare only the user id, so other changes for the same user do not rebind, and
        // two null users match.
        return oldItem.user?.id == newItem.user?.id
    }

    override fun areItemsTheSame(oldItem: LeaderboardData, newItem: LeaderboardData): Boolean {
        return oldItem.user?.id == newItem.user?.id
    }
}
