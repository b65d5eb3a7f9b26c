package dashboard

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.dashboard.model.DashboardAttribute

/**
 * Callback for calculating the difference between two non-null items in a list.
 */
class DashboardAttributeDiffCallback : DiffUtil.ItemCallback<DashboardAttribute>() {
    /**
     * Items with the same id are treated as the same row. A change in any other field rebinds it.
     */
    override fun areItemsTheSame(oldItem: DashboardAttribute, newItem: DashboardAttribute): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: DashboardAttribute, newItem: DashboardAttribute): Boolean {
        return oldItem == newItem
    }
}
