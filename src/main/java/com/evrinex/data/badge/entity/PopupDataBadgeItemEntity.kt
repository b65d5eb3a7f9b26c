/*
 * Holds one badge's nullable fields as received and converts them into the core BadgeItem.
 */
package com.evrinex.data.badge.entity

import com.evrinex.core.badge.model.BadgeItem

data class PopupDataBadgeItemEntity(
    var id: Long? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var icon: String? = null,
    var description: String? = null,
    var unlockedImage: String? = null,
    var unlockedDescription: String? = null,
    var pdfLink: String? = null,
    var pdfOrientation: String? = null,
    var show_people_who_unlocked_the_badge: Boolean
) {
    /**
     * The icon, description and pdfOrientation fields are not passed on, so the model lacks them.
     */
    fun toModel() = BadgeItem(
        id = id,
        title = title,
        subtitle = subtitle,
        unlockedImage = unlockedImage,
        unlockedDescription = unlockedDescription,
        pdfLink = pdfLink,
        showPeopleWhoUnlockedTheBadge = show_people_who_unlocked_the_badge
    )
}
