package com.evrinex.core.ncenter.model

// Entries of the notification center. Each subclass carries the fields and state of one
// kind of notification (badge, level and task-available).
sealed class NCenterItem {

    /**
     * Fields every kind exposes, so lists can read them without checking the subclass. Only
     * readAt, label and isEnabled are var and may change after construction.
     */
    abstract val createdAt: String?
    abstract val data: NCenterItemData
    abstract val image: String?
    abstract var label: String?
    abstract val notificationId: Long
    abstract val notificationLink: String?
    abstract var readAt: String?
    abstract val targetLink: String?
    abstract val userHydraId: String?

    abstract var isEnabled: Boolean

    /**
     * As a data class, equals and hashCode include the var fields, so changing readAt, label or
     * isEnabled on an item held in a hash set or map key breaks its lookup.
     */
    data class BadgeNotification(
            override val notificationId: Long,
            override val data: NCenterItemData.BadgeNotificationItemData,
            override val userHydraId: String?,
            override var readAt: String?,
            override val createdAt: String?,
            override val image: String?,
            override val targetLink: String?,
            override val notificationLink: String?,
            override var label: String? = null,
            override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Same fields as BadgeNotification; each subclass narrows data to its own payload type.
     */
    data class LevelNotification(
            override val notificationId: Long,
            override val data: NCenterItemData.LevelNotificationItemData,
            override val userHydraId: String?,
            override var readAt: String?,
            override val createdAt: String?,
            override val image: String?,
            override val targetLink: String?,
            override val notificationLink: String?,
            override var label: String? = null,
            override var isEnabled: Boolean = true
    ) : NCenterItem()

    data class TaskAvailableNotification(
            override val notificationId: Long,
            override val data: NCenterItemData.TaskAvailableItemData,
            override val userHydraId: String?,
            override var readAt: String?,
            override val createdAt: String?,
            override val image: String?,
            override val targetLink: String?,
            override val notificationLink: String?,
            override var label: String? = null,
            override var isEnabled: Boolean = true
    ) : NCenterItem()
}
