/*
 * Converts a popup payload into the core PopupDataBadge; the title and badge data stay null when
 * badge is null.
 */
package com.evrinex.data.badge.entity

import com.evrinex.core.badge.model.PopupDataBadge

data class PopupDataBadgeEntity(
    var greeting: String? = null,
    var badge: PopupDataBadgeItemEntity? = null,
) {
    fun toModel() = PopupDataBadge(
        greeting = greeting,
        badgeEntityData = badge?.toModel(),
        title = badge?.title
    )
}
