package com.evrinex.core.ncenter.model

// This file shows part 15 of 27 of the NCenterItem class: three nested notification
// variants (loyalty, management and informative). Each one holds its fields and
// overrides the accessors and setters that the base class declares elsewhere.
// Used here, declared in other parts:
// abstract val createdAt: String?
// abstract val data: NCenterItemData
// abstract val image: String?
// abstract var label: String?
// abstract val notificationId: Long
// abstract val notificationLink: String?
// abstract var readAt: String?
// abstract val targetLink: String?
// abstract val userHydraId: String?
// abstract var isEnabled: Boolean
sealed class NCenterItem {

    /**
     * Generated equals, hashCode and copy include the mutable label, readAt and isEnabled, so
     * changing one changes the hash; don't mutate an instance used as a hash key.
     */
    data class YanBOLoyaltyNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String?=null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink:String?,
        override var isEnabled: Boolean=true,
    ):NCenterItem()

    /**
     * Fields match the loyalty variant, but generated equals also compares the class, so the two
     * are never equal.
     */
    data class YanBOManagementNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String?=null,

        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink:String?,
        override var isEnabled: Boolean=true,
    ):NCenterItem()
    /**
     * An exhaustive when over NCenterItem needs a branch for each of these three variants.
     */
    data class YanMXInformativeNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String?=null,

        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink:String?,
        override var isEnabled: Boolean=true,
    ):NCenterItem()



}
