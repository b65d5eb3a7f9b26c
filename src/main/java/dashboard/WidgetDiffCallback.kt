/*
 * Lets DiffUtil match widgets by id and decide content changes by equality.
 */
package dashboard

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.widget.model.Widget

/**
 * Callback for calculating differences between widget items.
 */
internal class WidgetDiffCallback : DiffUtil.ItemCallback<Widget>() {
    override fun areItemsTheSame(oldItem: Widget, newItem: Widget): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Widget, newItem: Widget): Boolean {
        return oldItem == newItem
    }

    /**
     * Passes the whole new widget as the change payload, for partial rebinds.
     */
    override fun getChangePayload(oldItem: Widget, newItem: Widget): Any {
        return newItem
    }
}
