/*
 * Shows featured communities as cards, plus a loader entry for loading more, and picks the holder
 * from each item's isLoader flag. The loader sends CommunityAction.Empty through onEvent, and
 * cards are bound with onEvent for their own actions.
 */
package community.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.community.CommunityAction
import app.community.ui.CommunityCardViewHolder
import app.feed.loadmore.LoadMoreViewHolder
import com.evrinex.core.community.model.CommunityItem
import com.yanbal.android.maya.pe.R
import community.diff.CommunityItemDiffCallback

internal class FeaturedCommunityAdapter(
    var onEvent: (event: CommunityAction) -> Unit,
) : ListAdapter<CommunityItem, RecyclerView.ViewHolder>(CommunityItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // View type 0 builds the loader and any other number builds a card, matching
        // getItemViewType, which returns 0 for loader items and 1 otherwise.
        return if (viewType == 0) {
            // The lambda reads the onEvent property when it runs, so a later reassignment of
            // onEvent also reaches loaders that already exist.
            LoadMoreViewHolder(
                layoutInflater.inflate(R.layout.item_featured_community_loader, parent, false),
                onLoadMore = { onEvent.invoke(CommunityAction.Empty) },
            )
        } else {
            CommunityCardViewHolder(
                layoutInflater.inflate(R.layout.item_featured_community, parent, false),
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).isLoader) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is CommunityCardViewHolder) {
            // An item with a null community leaves the card unbound. A loader holder calls
            // loadMore on every bind.
            item.community?.let { holder.bindCommunity(it, onEvent) }
        } else if (holder is LoadMoreViewHolder) {
            holder.loadMore()
        }
    }
}
