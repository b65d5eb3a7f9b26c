package com.evrinex.core.ncenter.model

// Three nested notification types that hold their own fields and override the shared
// accessors. The shared members they override are declared elsewhere in the class:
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
     * Equality, hashCode and copy cover every constructor field, including the mutable label,
     * readAt and isEnabled, so changing one on an instance used as a set element or map key can
     * lose it. An omitted label starts null and isEnabled starts true.
     */
    data class AVCNHappyBirthdayNotification(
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
     * This has the same fields as AVCNHappyBirthdayNotification, yet instances of different types
     * are never equal even with identical values.
     */
    data class RRNewRecruitNotification(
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
     * data takes only the CustomNotificationItemData subtype, as in both types above.
     */
    data class RRNewLevelNotification(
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
