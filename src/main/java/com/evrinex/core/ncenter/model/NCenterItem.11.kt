package com.evrinex.core.ncenter.model

/**
 * Sealed, so a when over these subclasses needs no else branch. The three share identical fields
 * and differ only by type.
 */
sealed class NCenterItem {
    /**
     * readAt, label and isEnabled are vars but still count in equals and hashCode, so changing one
     * after the item is stored in a hash set or map makes it unfindable there.
     */
    data class YanCOLoyaltyNotification(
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

    data class YanCOManagementNotification(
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

    data class YanITRecognitionNotification(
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
