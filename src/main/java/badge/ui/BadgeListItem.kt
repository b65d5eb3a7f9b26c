/*
 * Badge list rows: category titles and badges with a mutable divider flag, shown by default.
 */
package badge.ui

import com.evrinex.core.badge.model.BadgeItem

sealed class BadgeListItem {

    data class Category(
        val title: String
    ) : BadgeListItem()

    data class Badge(
        val badge: BadgeItem,
        var showDivider: Boolean = true
    ) : BadgeListItem()
}
