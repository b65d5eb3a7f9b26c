/*
 * Shows a list of community items in which each entry is either a community row or a loader row.
 * The item's isLoader flag picks the view type, onCreateViewHolder builds the matching holder, and
 * both bind paths end in bindItem. The loader asks for more data by sending CommunityAction.Empty
 * through onEvent. Community rows get the same onEvent plus the isMyCommunities flag.
 */
package community.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.community.CommunityAction
import app.community.ui.CommunityViewHolder
import app.feed.loadmore.LoadMoreViewHolder
import com.evrinex.core.community.model.CommunityItem
import com.yanbal.android.maya.pe.R
import community.diff.CommunityItemDiffCallback

/**
 * isMyCommunities is read at bind time, so a change made through setMyCommunities reaches only the
 * rows bound after it.
 */
internal class CommunityItemAdapter(
    private var isMyCommunities: Boolean = false,
    private val onEvent: (event: CommunityAction) -> Unit,
) : ListAdapter<CommunityItem, RecyclerView.ViewHolder>(CommunityItemDiffCallback()) {
    /**
     * The view type number is the enum's ordinal, and onCreateViewHolder turns it back into an
     * ItemType by indexing values(), so both sides stay consistent whatever order the entries
     * have.
     */
    private enum class ItemType {
        COMMUNITY,
        COMMUNITY_LOADER,
    }

    fun setMyCommunities(value: Boolean) {
        isMyCommunities = value
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).isLoader) {
            ItemType.COMMUNITY_LOADER
        } else {
            ItemType.COMMUNITY
        }.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (ItemType.values()[viewType]) {
            ItemType.COMMUNITY -> {
                CommunityViewHolder(layoutInflater.inflate(R.layout.item_community_vertical, parent, false))
            }
            ItemType.COMMUNITY_LOADER -> {
                LoadMoreViewHolder(
                    layoutInflater.inflate(R.layout.item_community_loading, parent, false),
                    onLoadMore = { onEvent.invoke(CommunityAction.Empty) },
                )
            }
        }
    }

    /**
     * A community row whose item has a null community is left unbound. A loader row calls loadMore
     * on every bind.
     */
    private fun bindItem(
        item: CommunityItem,
        holder: RecyclerView.ViewHolder,
    ) {
        if (holder is CommunityViewHolder) {
            item.community?.let { holder.bind(it, isMyCommunities, onEvent) }
        } else if (holder is LoadMoreViewHolder) {
            holder.loadMore()
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val item = currentList[position]
        bindItem(item, holder)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Only the latest payload is checked. A CommunityItem payload is bound directly. Anything
        // else falls back to the full bind by position.
        val data = payloads.lastOrNull()
        if (data is CommunityItem) {
            bindItem(data, holder)
        } else {
            // The payload version in super calls the two-argument onBindViewHolder, which reads
            // the item from currentList by position.
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
