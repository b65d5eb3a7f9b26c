package dashboard

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.widget.model.DashboardItem

/**
 * Callback for calculating the difference between two non-null items in a list.
 */
class DashboardItemDiffCallback : DiffUtil.ItemCallback<DashboardItem>() {
    /**
     * Items with the same id are treated as the same row. A change in any other field rebinds it.
     */
    override fun areItemsTheSame(oldItem: DashboardItem, newItem: DashboardItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: DashboardItem, newItem: DashboardItem): Boolean {
        return oldItem == newItem
    }
}
