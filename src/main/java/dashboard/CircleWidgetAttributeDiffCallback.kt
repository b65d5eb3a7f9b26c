/*
 * Tells DiffUtil how to compare CircleWidgetAttributeItem lists: items sharing a date count as one
 * entry, and full equality decides whether that entry must be rebound.
 */
package dashboard

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.widget.model.CircleWidgetAttributeItem

class CircleWidgetAttributeDiffCallback : DiffUtil.ItemCallback<CircleWidgetAttributeItem>() {
    override fun areItemsTheSame(oldItem: CircleWidgetAttributeItem, newItem: CircleWidgetAttributeItem): Boolean {
        return oldItem.date == newItem.date
    }
    override fun areContentsTheSame(oldItem: CircleWidgetAttributeItem, newItem: CircleWidgetAttributeItem): Boolean {
        return oldItem == newItem
    }

}
