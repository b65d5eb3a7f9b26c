/*
 * Adapter for search result previews, with one holder class for each kind of preview.
 * getItemViewType maps each SearchResultPreview subtype to a PreviewType ordinal, and
 * onCreateViewHolder turns that ordinal back into the enum to pick the holder. All holders share
 * the item_search_preview layout and the onEvent callback. Binding passes the item to whichever
 * holder was chosen for its type.
 */
package searchadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.search.ItemClickAction
import com.evrinex.core.search.model.SearchResultPreview
import com.yanbal.android.maya.pe.R
import search.holders.BadgePreviewViewHolder
import search.holders.CommunityPreviewViewHolder
import search.holders.DiscussionPreviewHolder
import search.holders.DocumentPreviewHolder
import search.holders.FaqPreviewHolder
import search.holders.SearchPreviewViewHolder
import search.holders.TaskPreviewHolder
import search.holders.UserPreviewHolder

class SearchPreviewAdapter(private val onEvent: (ItemClickAction) -> Unit) :
    ListAdapter<SearchResultPreview, SearchPreviewViewHolder>(SearchPreviewDiffCallback()) {

    /**
     * The ordinals serve as the view type ints, and values()[viewType] only ever receives ordinals
     * produced by getItemViewType. For example, a FAQ preview yields 4 and builds
     * FaqPreviewHolder.
     */
    enum class PreviewType {
        BADGES,
        COMMUNITIES,
        DISCUSSIONS,
        DOCUMENTS,
        FAQ,
        TASKS,
        USERS,
    }

    override fun onBindViewHolder(holder: SearchPreviewViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchPreviewViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_search_preview, parent, false)
        return when (PreviewType.values()[viewType]) {
            PreviewType.BADGES -> BadgePreviewViewHolder(
                view,
                onEvent
            )
            PreviewType.COMMUNITIES -> CommunityPreviewViewHolder(
                view,
                onEvent
            )
            PreviewType.DISCUSSIONS -> DiscussionPreviewHolder(view, onEvent)
            PreviewType.DOCUMENTS -> DocumentPreviewHolder(view, onEvent)
            PreviewType.FAQ -> FaqPreviewHolder(view, onEvent)
            PreviewType.TASKS -> TaskPreviewHolder(view, onEvent)
            PreviewType.USERS -> UserPreviewHolder(view, onEvent)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so a new SearchResultPreview subtype keeps the code from
        // compiling until it gets a branch here. A new PreviewType entry likewise needs its own
        // branch in onCreateViewHolder.
        return when (getItem(position)) {
            is SearchResultPreview.SearchResultFAQPreview -> PreviewType.FAQ.ordinal
            is SearchResultPreview.SearchResultUserPreview -> PreviewType.USERS.ordinal
            is SearchResultPreview.SearchResultCommunityPreview -> PreviewType.COMMUNITIES.ordinal
            is SearchResultPreview.SearchResultDocumentsPreview -> PreviewType.DOCUMENTS.ordinal
            is SearchResultPreview.SearchResultDiscussionPreview -> PreviewType.DISCUSSIONS.ordinal
            is SearchResultPreview.SearchResultUserTaskPreview -> PreviewType.TASKS.ordinal
            is SearchResultPreview.SearchResultBadgePreview -> PreviewType.BADGES.ordinal
        }
    }
}
