/*
 * Diffs status items by their statusResId for identity and by full equality for contents; on a
 * change, the new item itself is handed to onBindViewHolder as the payload.
 */
package status

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.task.model.StatusItem

class StatusItemDiffCallback : DiffUtil.ItemCallback<StatusItem>() {
    override fun areContentsTheSame(oldItem: StatusItem, newItem: StatusItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: StatusItem, newItem: StatusItem): Boolean {
        return oldItem.statusResId == newItem.statusResId
    }

    override fun getChangePayload(oldItem: StatusItem, newItem: StatusItem): Any {
        return newItem
    }
}
