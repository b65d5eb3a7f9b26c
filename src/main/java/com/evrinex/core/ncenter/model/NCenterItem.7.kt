package com.evrinex.core.ncenter.model

// Notification kinds of the notification center (community accepted, custom, and Yan
// productivity), each a data class that holds its own fields and overrides the shared
// accessors of NCenterItem.
sealed class NCenterItem {

    /**
     * readAt, label and isEnabled are vars included in the generated equals and hashCode, so
     * changing one on an item stored in a HashSet or used as a map key makes it unreachable there.
     */
    data class CommunityAcceptedNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CommunityAcceptedNotificationItemData,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var label: String? = null,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * label comes third here but after notificationLink in CommunityAcceptedNotification, so
     * positional calls differ between kinds.
     */
    data class CustomNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Carries the same CustomNotificationItemData as CustomNotification; only the subclass tells
     * them apart.
     */
    data class YanProductivityNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()
}
