/*
 * Adapts a list of comment items into rows, using a loader row for items flagged as loaders and a
 * full comment row otherwise. Loader rows call loadMore on every bind, and their callback sends
 * CommentAction.Dismiss through onEvent. Comment rows get the same onEvent, so all user actions go
 * back to one handler. Partial updates can carry a whole CommentItem as payload, which is then
 * bound instead of the adapter's current item at that position.
 */
package comments.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.comment.diff.CommentDiffCallback
import app.comments.CommentAction
import app.comments.CommentItem
import app.feed.loadmore.LoadMoreViewHolder
import comments.ui2.CommentViewHolder
import com.yanbal.android.maya.pe.R

class CommentAdapter(
    private var isTaskScreen: Boolean = false,
    private val onEvent: (CommentAction) -> Unit
) : ListAdapter<CommentItem, RecyclerView.ViewHolder>(CommentDiffCallback()) {

    /**
     * The view type numbers must match getItemViewType: 0 builds the loader holder, and any other
     * value builds a comment holder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            val view = inflater.inflate(R.layout.item_comment_loader, parent, false)
            LoadMoreViewHolder(view) {
                onEvent(CommentAction.Dismiss)
            }
        } else {
            val view = inflater.inflate(R.layout.layout_parent_comment, parent, false)
            // isTaskScreen is read here, at creation, so the holder keeps the value it had when it
            // was built.
            CommentViewHolder(isTaskScreen, view)
        }
    }

    /**
     * Only holders created after this call see the new value, because existing CommentViewHolders
     * already received theirs in onCreateViewHolder.
     */
    fun updateTaskScreen(isTaskScreen: Boolean) {
        this.isTaskScreen = isTaskScreen
    }

    // Loader items use view type 0, comments use 1
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).isLoader) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(getItem(position), holder)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // Only the newest payload is used. A CommentItem payload is bound in place of
        // getItem(position). Any other payload, or none, falls back to a full bind.
        val payload = payloads.lastOrNull()
        if (payload is CommentItem) {
            bindItem(payload, holder)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * An item whose comment is null leaves a comment holder untouched, so a recycled row keeps
     * whatever it last showed.
     */
    private fun bindItem(item: CommentItem, holder: RecyclerView.ViewHolder) {
        when (holder) {
            is CommentViewHolder -> {
                item.comment?.let {
                    holder.bindComment(it, item.replies, onEvent)
                }
            }

            is LoadMoreViewHolder -> {
                holder.loadMore()
            }
        }
    }

}
