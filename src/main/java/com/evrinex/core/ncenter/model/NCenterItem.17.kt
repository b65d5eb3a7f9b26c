package com.evrinex.core.ncenter.model

/**
 * Sealed, so an exhaustive when over NCenterItem must handle every subclass; adding a type here
 * breaks those whens until they cover it.
 */
sealed class NCenterItem {

    /**
     * label, readAt and isEnabled are var yet count in data-class equals and hashCode, so changing
     * them while stored in a hashed collection loses the item.
     */
    data class YanGTLoyaltyNotification(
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
     * Same fields as the loyalty type, but equality includes the class, so matching fields never
     * make the two equal.
     */
    data class YanGTManagementNotification(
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

    data class YanECInformativeNotification(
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
