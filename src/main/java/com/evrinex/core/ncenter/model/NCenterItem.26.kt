package com.evrinex.core.ncenter.model

/**
 * Sealed, so a when over these subtypes can be exhaustive; adding a subtype forces each such when
 * to handle it.
 */
sealed class NCenterItem {
    /**
     * label, readAt and isEnabled are mutable but feed equals and hashCode, so changing them
     * breaks lookups in hash-based collections.
     */
    data class YLProductUpdatesNotification(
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
    ) :
        NCenterItem()

    /**
     * Same fields as the other subtypes; only the type tells them apart, so equal field values
     * across types still compare unequal.
     */
    data class YLPromotionUpdatesNotification(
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
    ) :
        NCenterItem()

    data class YLTechnicalAndDigitalUpdatesNotification(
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
    ) :
        NCenterItem()
}
