/*
 * Diffs chips using type as identity and full equality as content, so two chips that share a type
 * count as the same item.
 */
package searchadapter

import androidx.recyclerview.widget.DiffUtil
import app.search.SearchChip

class ChipDiffCallback: DiffUtil.ItemCallback<SearchChip>() {
    override fun areContentsTheSame(oldItem: SearchChip, newItem: SearchChip) = oldItem == newItem
    override fun areItemsTheSame(oldItem: SearchChip, newItem: SearchChip) =
        oldItem.type == newItem.type
}
