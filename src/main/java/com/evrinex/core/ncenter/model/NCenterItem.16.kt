package com.evrinex.core.ncenter.model

// Notification center item types. Each nested type keeps its own state and overrides the
// shared accessors.
sealed class NCenterItem {
    abstract val notificationId: Long
    /**
     * Each subclass narrows this to CustomNotificationItemData, which a val override allows.
     */
    abstract val data: NCenterItemData
    /**
     * label, readAt and isEnabled are vars, and the data subclasses include them in equals and
     * hashCode, so changing one after an item is put in a hash set or map changes its hash.
     */
    abstract var label: String?
    abstract val userHydraId: String?
    abstract var readAt: String?
    abstract val createdAt: String?
    abstract val image: String?
    abstract val targetLink: String?
    abstract val notificationLink: String?
    abstract var isEnabled: Boolean

    // Custom notifications
    data class YanMXLoyaltyNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true,
    ) : NCenterItem()

    /**
     * Same fields as the loyalty type, but data class equals also compares the class, so equal
     * fields across types never match.
     */
    data class YanMXManagementNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true,
    ) : NCenterItem()

    data class YanGTInformativeNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true,
    ) : NCenterItem()

}
