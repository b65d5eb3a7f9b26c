package com.evrinex.core.ncenter.model

/**
 * Sealed, so a when over an item can cover these three subclasses without an else branch.
 */
sealed class NCenterItem {

    abstract val userHydraId: String?

    abstract var readAt: String?

    abstract val createdAt: String?

    abstract val image: String?

    abstract val targetLink: String?

    abstract val notificationLink: String?

    abstract val notificationId: Long

    abstract val data: NCenterItemData

    /**
     * label, readAt and isEnabled are mutable yet part of each data class's equals and hashCode,
     * so changing one on an item held in a hash set or map makes it unfindable.
     */
    abstract var label: String?

    abstract var isEnabled: Boolean

    /**
     * Items of different subclasses are never equal, even with identical fields.
     */
    data class AVCNRepTierNotification(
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

    data class AVCNGoForGoldNotification(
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

    data class AVCNFirstYearNotification(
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
