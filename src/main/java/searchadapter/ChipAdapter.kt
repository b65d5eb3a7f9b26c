/*
 * RecyclerView adapter for search chips with a single row type. Every row inflates
 * item_search_chip, gets the shared onEvent callback and is filled by
 * SearchChipViewHolder.bindChip, while ChipDiffCallback decides how list updates are diffed.
 */
package searchadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.search.ItemClickAction
import app.search.SearchChip
import com.yanbal.android.maya.pe.R
import search.holders.SearchChipViewHolder

class ChipAdapter(private val onEvent: (ItemClickAction) -> Unit) :
    ListAdapter<SearchChip, SearchChipViewHolder>(ChipDiffCallback()) {

    override fun onBindViewHolder(holder: SearchChipViewHolder, position: Int) {
        holder.bindChip(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchChipViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_search_chip, parent, false)
        return SearchChipViewHolder(view, onEvent)
    }
}
