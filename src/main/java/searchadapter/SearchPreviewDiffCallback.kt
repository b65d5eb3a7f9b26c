/*
 * Diffs search previews using uuid as identity, with equals deciding whether a preview with the
 * same uuid needs rebinding.
 */
package searchadapter

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.search.model.SearchResultPreview

class SearchPreviewDiffCallback: DiffUtil.ItemCallback<SearchResultPreview>() {
    override fun areContentsTheSame(oldItem: SearchResultPreview, newItem: SearchResultPreview) =
        oldItem == newItem

    override fun areItemsTheSame(oldItem: SearchResultPreview, newItem: SearchResultPreview) =
        oldItem.uuid == newItem.uuid
}
