package com.evrinex.core.ncenter.model

// This file shows part 12 of 27 of the NCenterItem class. This part declares three nested
// notification variants (informative, transactional and loyalty), each a data class that
// holds the same notification fields and overrides the shared accessors of NCenterItem.
// Members used here and declared in other parts:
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
     * Equality, hashCode and copy use every constructor field, including the mutable label, readAt
     * and isEnabled, so setting readAt changes the hash of an item already used as a map key or
     * set entry.
     */
    data class YanITInformativeNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label : String? = null,
        override val userHydraId : String?,
        override var readAt: String?,
        override val createdAt : String?,
        override val image : String?,
        override val targetLink : String?,
        override val notificationLink : String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Fields match the informative variant and only the class differs, so items with equal values
     * in different variants never compare equal.
     */
    data class YanITTransactionalNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label : String? = null,
        override val userHydraId : String?,
        override var readAt : String?,
        override val createdAt : String?,
        override val image : String?,
        override val targetLink : String?,
        override val notificationLink : String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * data is narrowed to CustomNotificationItemData, so callers holding this type need no cast.
     */
    data class YanITLoyaltyNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label : String? = null,
        override val userHydraId : String?,
        override var readAt : String?,
        override val createdAt : String?,
        override val image : String?,
        override val targetLink : String?,
        override val notificationLink : String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()
}
