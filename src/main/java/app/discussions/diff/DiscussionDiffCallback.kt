/*
 * Compares DiscussionItem entries for DiffUtil: items are the same only when fully equal and not a
 * loader, and contents match by discussion id.
 */
package app.discussions.diff

import androidx.recyclerview.widget.DiffUtil
import app.discussion.state.DiscussionItem

class DiscussionDiffCallback : DiffUtil.ItemCallback<DiscussionItem>() {

    override fun areItemsTheSame(
        oldItem: DiscussionItem,
        newItem: DiscussionItem
    ): Boolean {
        // A loader never counts as the same item, so DiffUtil treats it as removed and inserted
        // rather than updated.
        return (oldItem == newItem) && !oldItem.isLoader
    }

    override fun areContentsTheSame(
        oldItem: DiscussionItem,
        newItem: DiscussionItem
    ): Boolean {
        return oldItem.discussion?.id == newItem.discussion?.id
    }

    override fun getChangePayload(oldItem: DiscussionItem, newItem: DiscussionItem): Any {
        return newItem
    }
}
