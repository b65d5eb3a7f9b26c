/*
 * Tells DiffUtil how to compare category attributes and returns the new item as the change
 * payload, which the adapter binds directly.
 */
package dashboard

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.widget.model.CategoryWidgetAttribute

class CategoryWidgetDiffCallback : DiffUtil.ItemCallback<CategoryWidgetAttribute>() {
    override fun areItemsTheSame(
        oldItem: CategoryWidgetAttribute,
        newItem: CategoryWidgetAttribute
    ): Boolean {
        // Rows match by category name alone.
        return oldItem.category == newItem.category
    }

    override fun areContentsTheSame(
        oldItem: CategoryWidgetAttribute,
        newItem: CategoryWidgetAttribute
    ): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(
        oldItem: CategoryWidgetAttribute,
        newItem: CategoryWidgetAttribute
    ): CategoryWidgetAttribute {
        // A non-null payload sends the adapter down its payload bind path.
        return newItem
    }
}
