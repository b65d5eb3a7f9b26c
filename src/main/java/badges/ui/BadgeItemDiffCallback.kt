/*
 * Tells DiffUtil that two BadgeItem entries are the same badge when their ids match, and that
 * their content changed when they are not equal.
 */
package badges.ui

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.badge.model.BadgeItem

class BadgeItemDiffCallback : DiffUtil.ItemCallback<BadgeItem>() {
    override fun areItemsTheSame(oldItem: BadgeItem, newItem: BadgeItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: BadgeItem, newItem: BadgeItem): Boolean {
        return oldItem == newItem
    }

}
