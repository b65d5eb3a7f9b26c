package com.evrinex.core.ncenter.model

/**
 * Sealed, so a when over NCenterItem with no else branch must list every subtype, and adding a
 * subtype breaks such call sites until they handle it.
 */
sealed class NCenterItem {

    /**
     * label, readAt and isEnabled are mutable yet feed each data class's equals and hashCode, so
     * changing one on an item stored in a hash set or map key makes it unfindable.
     */
    abstract var label: String?
    abstract val notificationId: Long
    abstract val userHydraId: String?
    abstract var readAt: String?
    abstract val createdAt: String?
    abstract val targetLink: String?
    abstract val image: String?
    abstract val notificationLink: String?
    abstract var isEnabled: Boolean
    abstract val data: NCenterItemData

    /**
     * Each subtype narrows data to CustomNotificationItemData; label defaults to null and
     * isEnabled to true.
     */
    data class YanPELoyaltyNotification(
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

    data class YanPEManagementNotification(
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

    data class YanBOInformativeNotification(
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
