package com.evrinex.core.ncenter.model

/**
 * Sealed, so all subtypes live in this file, and an exhaustive when over NCenterItem must gain a
 * branch for each new subtype.
 */
sealed class NCenterItem {

    abstract val notificationId: Long
    /**
     * label, readAt and isEnabled are mutable and feed each data class's equals and hashCode, so
     * changing them on an item inside a hash set or map breaks its lookup.
     */
    abstract var label: String?
    abstract val data: NCenterItemData
    abstract val userHydraId: String?
    abstract var readAt: String?
    abstract val createdAt: String?
    abstract val image: String?
    abstract val targetLink: String?
    abstract val notificationLink: String?
    abstract var isEnabled: Boolean

    // CUSTOM NOTIFICATION ITEM MODEL

    data class YanITManagementNotification(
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
     * These subtypes share identical fields; only the class distinguishes them, and items of
     * different subtypes are never equal.
     */
    data class YanPEInformativeNotification(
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

    data class YanPETransactionalNotification(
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
