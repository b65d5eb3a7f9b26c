package com.evrinex.core.ncenter.model

/**
 * Sealed, so a when over items must name every subclass; adding a kind forces each exhaustive when
 * to handle it.
 */
sealed class NCenterItem {

    /**
     * Model for YanCO notifications
     */
    data class YanCORecognitionNotification(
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
     * Same fields as the recognition model, so the three kinds differ only by type.
     */
    data class YanCOInformativeNotification(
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
     * label, readAt and isEnabled are mutable but feed the generated equals and hashCode, so
     * changing them alters equality and the hash.
     */
    data class YanCOTransactionalNotification(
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
