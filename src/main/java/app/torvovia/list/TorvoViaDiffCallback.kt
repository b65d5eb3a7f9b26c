/*
 * Tells ListAdapter how rows compare and which partial update to send when a row's content
 * changes.
 */
package app.torvovia.list

import androidx.recyclerview.widget.DiffUtil
import zaldenix.model.TorvoViaListItem

// Payload telling the adapter that only the checked state changed
internal const val KEY_UPDATE_DL_CHECK = "KEY_UPDATE_DL_CHECK"

class TorvoViaDiffCallback : DiffUtil.ItemCallback<TorvoViaListItem>() {

    override fun areItemsTheSame(oldItem: TorvoViaListItem, newItem: TorvoViaListItem): Boolean {
        // Identity uses full equality, while content compares only data.
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: TorvoViaListItem, newItem: TorvoViaListItem): Boolean {
        return oldItem.data == newItem.data
    }

    override fun getChangePayload(oldItem: TorvoViaListItem, newItem: TorvoViaListItem): Any? {
        return when {
            // A selection change sends the check-only key; any other change sends the new item for
            // a full row rebind.
            oldItem.isSelected != newItem.isSelected -> KEY_UPDATE_DL_CHECK
            else -> newItem
        }
    }
}
