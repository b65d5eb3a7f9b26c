package com.evrinex.core.ncenter.model

// Three nested notification types (management digest, flagged content, community rejected).
// Each is a data class that overrides the base class's notification accessors and setters.
// Base members these types override:
//   abstract val createdAt: String?
//   abstract val data: NCenterItemData
//   abstract val image: String?
//   abstract var label: String?
//   abstract val notificationId: Long
//   abstract val notificationLink: String?
//   abstract var readAt: String?
//   abstract val targetLink: String?
//   abstract val userHydraId: String?
//   abstract var isEnabled: Boolean
sealed class NCenterItem {

    /**
     * Management Digest notification item
     */
    data class ManagementDigestNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.ManagementDigestNotificationItemData,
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
     * Flagged Content notification item
     */
    data class FlaggedContentNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.FlaggedContentNotificationItemData,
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
     * Community Rejected notification item
     */
    data class CommunityRejectedNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CommunityRejectedNotificationItemData,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var label: String? = null,
        override var isEnabled: Boolean = true
    ) : NCenterItem()
}
