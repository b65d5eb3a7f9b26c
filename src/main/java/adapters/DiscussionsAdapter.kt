/*
 * Lists discussion rows followed by a loader row, choosing the view type from each item's isLoader
 * flag. Discussion rows are inflated from item_discussion and bound with the click callback. The
 * loader row is a spinner built in code, and every bind of it calls loadMore, which is how the
 * adapter asks for more pages. The list and its diffing come from ListAdapter.
 */
package adapters

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.discussion.state.DiscussionItem
import app.discussions.diff.DiscussionDiffCallback
import app.feed.loadmore.LoadMoreViewHolder
import discussions.DiscussionViewHolder

/**
 * Shows discussions and the trailing loader row. Binding the loader asks for the next page, and a
 * tap on a discussion hands its id to onClick.
 */
class DiscussionsAdapter(
    private val onClick: (Long) -> Unit,
    private val onLoadMore: () -> Unit,
) : ListAdapter<DiscussionItem, RecyclerView.ViewHolder>(DiscussionDiffCallback()) {

    override fun getItemViewType(position: Int): Int =
        if (getItem(position).isLoader) VIEW_TYPE_LOADER else VIEW_TYPE_DISCUSSION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VIEW_TYPE_LOADER) {
            // A full-width frame holding a centered ProgressBar, built without a layout file.
            val loader = FrameLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                addView(
                    ProgressBar(parent.context),
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER
                    )
                )
            }
            // The holder gets onLoadMore here, and onBindViewHolder triggers it on every bind of
            // this row.
            LoadMoreViewHolder(loader, onLoadMore)
        } else {
            DiscussionViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_discussion, parent, false)
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Only the two holder types created above can arrive here, so no else branch is needed.
        when (holder) {
            // A row whose discussion is null is left as it was.
            is DiscussionViewHolder -> item.discussion?.let { holder.bind(it, onClick) }
            is LoadMoreViewHolder -> holder.loadMore()
        }
    }

    private companion object {
        /**
         * Both values only have to differ. getItemViewType produces them and onCreateViewHolder
         * compares against VIEW_TYPE_LOADER.
         */
        const val VIEW_TYPE_DISCUSSION = 0
        const val VIEW_TYPE_LOADER = 1
    }
}
