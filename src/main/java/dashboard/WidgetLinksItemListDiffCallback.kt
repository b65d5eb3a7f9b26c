package dashboard

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.widget.model.WidgetLinksItemList

/**
 * Callback for calculating the difference between two non-null items in a list.
 */
class WidgetLinksItemListDiffCallback : DiffUtil.ItemCallback<WidgetLinksItemList>() {
    /**
     * Row identity is the uuid. A change in any other field triggers a rebind.
     */
    override fun areItemsTheSame(oldItem: WidgetLinksItemList, newItem:WidgetLinksItemList): Boolean {
        return oldItem.uuid == newItem.uuid
    }

    override fun areContentsTheSame(oldItem: WidgetLinksItemList, newItem: WidgetLinksItemList): Boolean {
        return oldItem == newItem
    }
}
