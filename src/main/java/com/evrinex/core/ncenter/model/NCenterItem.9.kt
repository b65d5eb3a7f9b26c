package com.evrinex.core.ncenter.model

/**
 * Sealed, so a when over these variants can be exhaustive without an else; adding a variant breaks
 * such whens until they handle it.
 */
sealed class NCenterItem {

    // Notification variants that carry the same fields and differ only in their type.
    data class YanEUTransactionalNotification(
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
     * Equality also compares the class, so a loyalty and a transactional item with identical
     * fields are never equal.
     */
    data class YanEULoyaltyNotification(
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
     * label, readAt and isEnabled are mutable yet feed equals and hashCode, so changing one breaks
     * lookups in hash-based sets or maps.
     */
    data class YanEUManagementNotification(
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
