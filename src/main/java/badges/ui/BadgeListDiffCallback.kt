/*
 * Matches entries of a mixed list of category headers and badges for DiffUtil: headers match by
 * title, badges by badge id, and contents are compared by equality.
 */
package badges.ui

import androidx.recyclerview.widget.DiffUtil
import badge.ui.BadgeListItem

class BadgeListDiffCallback : DiffUtil.ItemCallback<BadgeListItem>() {
    override fun areItemsTheSame(
        oldItem: BadgeListItem,
        newItem: BadgeListItem
    ): Boolean {
        // Mixed kinds, and any pair the two cases do not match, give false, so DiffUtil treats
        // them as a removal plus an insertion.
        return when {
            oldItem is BadgeListItem.Category && newItem is BadgeListItem.Category ->
                oldItem.title == newItem.title

            oldItem is BadgeListItem.Badge && newItem is BadgeListItem.Badge ->
                oldItem.badge.id == newItem.badge.id

            else -> false
        }
    }

    override fun areContentsTheSame(
        oldItem: BadgeListItem,
        newItem: BadgeListItem
    ): Boolean {
        return oldItem == newItem
    }
}
