/*
 * Diffs widget attributes by title for identity and by equals for contents, so two items that
 * share a title are treated as one item.
 */
package dashboard

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.widget.model.WidgetAttributeItem

class WidgetAttributeDiffCallback : DiffUtil.ItemCallback<WidgetAttributeItem>() {
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: WidgetAttributeItem,
        newItem: WidgetAttributeItem
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: WidgetAttributeItem,
        newItem: WidgetAttributeItem
    ): Boolean {
        return oldItem.title == newItem.title
    }
}
