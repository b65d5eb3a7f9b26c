/*
 * Adapter for full search results plus a load-more row. getItemViewType reduces each SearchItem to
 * an ItemType ordinal, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder casts the item back to the subtype implied by the holder's class and passes on
 * its payload. Every holder except the loader gets onClickEvent, while the loader holder gets
 * onLoadMore. SearchItemDiffCallback diffs the items by uuid.
 */
package searchadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.torvovia.view.CoverImageLoader
import app.feed.loadmore.LoadMoreViewHolder
import app.search.ItemClickAction
import app.search.SearchItem
import app.search.SearchItem.BadgeSearchItem
import app.search.SearchItem.CommunitySearchItem
import app.search.SearchItem.DiscussionSearchItem
import app.search.SearchItem.DocumentSearchItem
import app.search.SearchItem.FAQSearchItem
import app.search.SearchItem.TaskSearchItem
import app.search.SearchItem.UserSearchItem
import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.community.model.Community
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.faq.model.FAQ
import com.evrinex.core.search.model.SearchResultUserTask
import com.evrinex.core.user.model.User
import com.yanbal.android.maya.pe.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import search.adapter.BadgeViewHolder
import search.adapter.CommunityViewHolder
import search.adapter.TorvoViaViewHolder
import search.adapter.DiscussionViewHolder
import search.adapter.FaqViewHolder
import search.adapter.SearchTaskViewHolder
import search.adapter.UserViewHolder

class SearchResultsAdapter(
    private val onClickEvent: (ItemClickAction) -> Unit,
    private val onLoadMore: () -> Unit,
) : ListAdapter<SearchItem, RecyclerView.ViewHolder>(SearchItemDiffCallback()), KoinComponent {

    /**
     * Koin resolves this lazily on first access, which happens when the first document holder is
     * created, and only document holders receive it.
     */
    private val documentRepository: CoverImageLoader by inject()

    /**
     * The ordinals serve as view type ints and are turned back into the enum with
     * values()[viewType]. For example, a task item yields TASK, which is ordinal 5, and builds
     * SearchTaskViewHolder.
     */
    enum class ItemType {
        BADGE,
        COMMUNITY,
        DISCUSSION,
        DOCUMENT,
        FAQ,
        TASK,
        USER,
        LOADER,
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Each branch inflates with attachToRoot false, because RecyclerView attaches the row view
        // itself.
        return when (ItemType.values()[viewType]) {
            ItemType.BADGE -> {
                BadgeViewHolder(
                    layoutInflater.inflate(R.layout.include_item_search_badge, parent, false),
                    onClickEvent
                )
            }

            ItemType.COMMUNITY -> {
                CommunityViewHolder(
                    layoutInflater.inflate(R.layout.include_item_search_community, parent, false),
                    onClickEvent
                )
            }

            ItemType.DISCUSSION -> {
                DiscussionViewHolder(
                    layoutInflater.inflate(R.layout.include_item_search_discussion, parent, false),
                    onClickEvent
                )
            }

            // Document rows are the only ones that also take the injected image loader.
            ItemType.DOCUMENT -> {
                TorvoViaViewHolder(
                    layoutInflater.inflate(R.layout.include_item_search_doc, parent, false),
                    documentRepository,
                    onClickEvent
                )
            }

            ItemType.FAQ -> {
                FaqViewHolder(layoutInflater.inflate(R.layout.item_faq, parent, false), onClickEvent)
            }

            ItemType.TASK -> {
                SearchTaskViewHolder(
                    layoutInflater.inflate(R.layout.include_item_search_user_task, parent, false),
                    onClickEvent
                )
            }

            ItemType.USER -> {
                UserViewHolder(
                    layoutInflater.inflate(R.layout.include_item_search_user, parent, false),
                    onClickEvent
                )
            }

            ItemType.LOADER -> {
                LoadMoreViewHolder(
                    layoutInflater.inflate(R.layout.item_search_details_loader, parent, false),
                    onLoadMore
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // isLoader is checked before the subtype, so any item flagged as a loader gets the LOADER
        // row whatever its class. The when after it has no else branch, so a new SearchItem
        // subtype needs a branch here, plus an ItemType entry with its own branch in
        // onCreateViewHolder.
        return if (getItem(position).isLoader) ItemType.LOADER.ordinal
        else when (getItem(position)) {
            is BadgeSearchItem -> ItemType.BADGE.ordinal
            is CommunitySearchItem -> ItemType.COMMUNITY.ordinal
            is DiscussionSearchItem -> ItemType.DISCUSSION.ordinal
            is DocumentSearchItem -> ItemType.DOCUMENT.ordinal
            is FAQSearchItem -> ItemType.FAQ.ordinal
            is TaskSearchItem -> ItemType.TASK.ordinal
            is UserSearchItem -> ItemType.USER.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast holds because the holder class was picked from the same item's type in
        // getItemViewType. Loader items always get LoadMoreViewHolder, so they never reach a cast.
        // When an item's payload is null, the branch returns without binding and the holder is
        // left as it was. Holder types outside these branches are ignored.
        when (holder) {
            is BadgeViewHolder -> holder.bind((getItem(position) as BadgeSearchItem).badgeItem ?: return)
            is CommunityViewHolder -> holder.bind((getItem(position) as CommunitySearchItem).communityItem ?: return)
            is DiscussionViewHolder -> holder.bind((getItem(position) as DiscussionSearchItem).discussion ?: return)
            is TorvoViaViewHolder -> holder.bind((getItem(position) as DocumentSearchItem).dlItem ?: return)
            is FaqViewHolder -> holder.bind((getItem(position) as FAQSearchItem).faq ?: return)
            is SearchTaskViewHolder -> holder.bindTask((getItem(position) as TaskSearchItem).task ?: return)
            is UserViewHolder -> holder.bindUser((getItem(position) as UserSearchItem).user ?: return)
            is LoadMoreViewHolder -> holder.loadMore()
        }
    }


}
