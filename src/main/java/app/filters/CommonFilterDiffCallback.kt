/*
 * Tells DiffUtil how to compare filter items. Identity is the title, content is full equality, and
 * a changed item becomes its own change payload.
 */
package app.filters

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.common.refactor.CommonFilterItem

internal class CommonFilterDiffCallback : DiffUtil.ItemCallback<CommonFilterItem>() {
    override fun areContentsTheSame(
        oldItem: CommonFilterItem,
        newItem: CommonFilterItem
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: CommonFilterItem,
        newItem: CommonFilterItem
    ): Boolean {
        // Two filters with the same title count as one item, so a title change shows as a removal
        // plus an insertion.
        return oldItem.title == newItem.title
    }
    override fun getChangePayload(oldItem: CommonFilterItem, newItem: CommonFilterItem): Any? {
        return newItem
    }

}
