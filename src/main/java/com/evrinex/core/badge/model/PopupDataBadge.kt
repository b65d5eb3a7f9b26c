/*
 * Mutable popup holder; greeting, title and badge default to null.
 */
package com.evrinex.core.badge.model

data class PopupDataBadge(
    var greeting: String? = null,
    var badgeEntityData: BadgeItem? = null,
    var title: String? = null
)
