/*
 * Diffs BadgeDetailsItem entries by the id of their badgeItem and by full equality, and hands over
 * the new item itself as the change payload.
 */
package badges.ui

import androidx.recyclerview.widget.DiffUtil
import badge.ui.BadgeDetailsItem

class ScriptListItemDiffCallback : DiffUtil.ItemCallback<BadgeDetailsItem>() {
    override fun areItemsTheSame(
        oldItem: BadgeDetailsItem,
        newItem: BadgeDetailsItem
    ): Boolean {
        return oldItem.badgeItem.id == newItem.badgeItem.id
    }

    override fun areContentsTheSame(
        oldItem: BadgeDetailsItem,
        newItem: BadgeDetailsItem
    ): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(
        oldItem: BadgeDetailsItem,
        newItem: BadgeDetailsItem
    ): Any? {
        // A non-null payload makes DiffUtil report a change with this payload, so the bound row
        // can be refreshed from the new item.
        return newItem
    }
}
