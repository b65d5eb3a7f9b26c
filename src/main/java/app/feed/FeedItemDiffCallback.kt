/*
 * Lets DiffUtil treat feed items sharing createdAt as one item, whose contents are unchanged only
 * when equal.
 */
package app.feed

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.feed.refactor.model.FeedItem

class FeedItemDiffCallback : DiffUtil.ItemCallback<FeedItem>() {
    override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem) = oldItem == newItem
    override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem) = oldItem.createdAt == newItem.createdAt
}
