package com.evrinex.core.ncenter.model

/**
 * Sealed, so a when expression over NCenterItem must cover every subtype, and adding a subtype
 * makes each of those expressions stop compiling until it is handled.
 */
sealed class NCenterItem {

    /**
     * readAt, label and isEnabled are var yet still part of the generated equals and hashCode, so
     * changing them alters equality of an item already stored in a hash-based collection.
     */
    data class NewPostCommentNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.PostCommentNotificationItemData,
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
     * Same shape as the other items; only the type of data differs.
     */
    data class MessageNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.MessageNotificationItemData,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var label: String? = null,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    data class ActivityDigestNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.ActivityDigestNotificationItemData,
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
