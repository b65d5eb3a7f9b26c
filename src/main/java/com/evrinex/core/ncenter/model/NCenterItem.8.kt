package com.evrinex.core.ncenter.model

/**
 * Sealed, so every subtype is declared here and an exhaustive `when` without `else` must gain a
 * branch when a subtype is added.
 */
sealed class NCenterItem {
    abstract val notificationId: Long
    abstract val data: NCenterItemData
    /**
     * Label, readAt and isEnabled are mutable, and as data-class properties they feed equals and
     * hashCode, so changing one on an item held in a hash set or map key makes it unfindable.
     */
    abstract var label: String?
    abstract val userHydraId: String?
    abstract var readAt: String?
    abstract val createdAt: String?
    abstract val image: String?
    abstract val targetLink: String?
    abstract val notificationLink: String?
    abstract var isEnabled: Boolean

    /**
     * The three subtypes share identical fields; only the type tells them apart. Label defaults to
     * null, isEnabled to true.
     */
    data class YanFollowUpNotification(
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

    data class YanEURecognitionNotification(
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

    data class YanEUInformativeNotification(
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
