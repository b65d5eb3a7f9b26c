package com.evrinex.core.ncenter.model

sealed class NCenterItem {
    abstract val notificationId: Long

    /**
     * label, readAt and isEnabled are constructor vars of the data classes, so changing them
     * changes equals and hashCode. An item changed while stored in a hash set, or used as a map
     * key, can no longer be found.
     */
    abstract var label: String?

    abstract var readAt: String?

    abstract var isEnabled: Boolean
    /**
     * Each subclass narrows this to its own NCenterItemData subtype, so code matching on the
     * subclass gets typed data without a cast.
     */
    abstract val data: NCenterItemData

    abstract val userHydraId: String?

    abstract val createdAt: String?

    abstract val image: String?
    abstract val targetLink: String?
    abstract val notificationLink: String?

    data class TaskInReviewNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.TaskInReviewNotificationItemData,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var label: String? = null,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    data class CommentReplyNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CommentReplyNotificationItemData,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var label: String? = null,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    data class NewPostNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.NewPostNotificationItemData,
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
