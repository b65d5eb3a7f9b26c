/*
 * Diffs Tag items by id for identity and by full equality for contents. The payload handed to the
 * adapter is simply the new Tag.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.tag.model.Tag

class TagDiffCallback : DiffUtil.ItemCallback<Tag>() {
    override fun areItemsTheSame(oldItem: Tag, newItem: Tag): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Tag, newItem: Tag): Boolean = oldItem == newItem

    override fun getChangePayload(
        oldItem: Tag,
        newItem: Tag
    ): Any = newItem
}
