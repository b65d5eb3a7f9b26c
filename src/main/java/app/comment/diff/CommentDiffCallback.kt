package app.comment.diff

import androidx.recyclerview.widget.DiffUtil
import app.comments.CommentItem

/**
 * Class the implement the DIFF to compare differences and update only the items that needs change
 */
class CommentDiffCallback : DiffUtil.ItemCallback<CommentItem>() {

    override fun areItemsTheSame(oldItem: CommentItem, newItem: CommentItem): Boolean {
        return oldItem.comment?.id == newItem.comment?.id
    }

    override fun areContentsTheSame(oldItem: CommentItem, newItem: CommentItem): Boolean {
        // A loader item never counts as unchanged, so it is rebound on every diff.
        return oldItem == newItem && oldItem.isLoader.not()
    }

    override fun getChangePayload(oldItem: CommentItem, newItem: CommentItem): Any {
        // The whole new item is the payload, so a partial rebind can read it without a lookup.
        return newItem
    }
}
