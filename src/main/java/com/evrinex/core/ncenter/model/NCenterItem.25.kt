package com.evrinex.core.ncenter.model

/**
 * Sealed, so a `when` over these items can be exhaustive; adding a kind makes such `when`
 * expressions without an `else` fail to compile until they handle it.
 */
sealed class NCenterItem {

    // Notification kinds whose payload is custom notification data.
    data class YLBusinessUpdatesNotification(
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
     * The fields match the business-updates item exactly, so only the class tells the two kinds
     * apart.
     */
    data class YLEventUpdatesNotification(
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
     * readAt, label and isEnabled are vars inside a data class, so changing them alters equals and
     * hashCode.
     */
    data class YLNewAndPressUpdatesNotification(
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
