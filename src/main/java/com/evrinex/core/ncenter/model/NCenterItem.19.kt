package com.evrinex.core.ncenter.model

// A notification center item. The nested variants carry a notification's id,
// data, label, links and read state.
sealed class NCenterItem {

    abstract val notificationId: Long
    abstract var label: String?
    abstract val userHydraId: String?
    abstract val data: NCenterItemData
    /**
     * readAt, label and isEnabled are the only mutable members. Every variant is a data class, so
     * changing them changes equals and hashCode, and an item used as a hash key can no longer be
     * found.
     */
    abstract var readAt: String?
    abstract val createdAt: String?
    abstract var isEnabled: Boolean
    abstract val image: String?
    abstract val targetLink: String?
    abstract val notificationLink: String?

    data class AVCNNewTeamMemberOrderNotification(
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
     * The fields match the order variant exactly, so only the type tells them apart. Equal values
     * in different variants never compare equal.
     */
    data class AVCNNewTeamMemberJoinNotification(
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

    data class AVCNLeaderTierNotification(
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
