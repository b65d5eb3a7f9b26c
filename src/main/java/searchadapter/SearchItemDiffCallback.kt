/*
 * Diffs search items using uuid as identity, with equals deciding whether an item with the same
 * uuid has changed.
 */
package searchadapter

import androidx.recyclerview.widget.DiffUtil
import app.search.SearchItem

class SearchItemDiffCallback: DiffUtil.ItemCallback<SearchItem>() {
    override fun areContentsTheSame(oldItem: SearchItem, newItem: SearchItem) = oldItem == newItem
    override fun areItemsTheSame(oldItem: SearchItem, newItem: SearchItem) =
        oldItem.uuid == newItem.uuid
}
