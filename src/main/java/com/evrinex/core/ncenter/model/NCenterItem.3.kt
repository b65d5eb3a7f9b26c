package com.evrinex.core.ncenter.model

/**
 * Sealed, so a when over items can be exhaustive; adding a subclass breaks such when expressions
 * until they handle it.
 */
sealed class NCenterItem {

    /**
     * readAt, label and isEnabled are vars but still feed the generated equals and hashCode, so
     * changing them breaks lookup of an item already held in a hash set or map.
     */
    data class TaskCompletedNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.TaskCompletedItemData,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var label: String? = null,
        override var isEnabled: Boolean = true,
    ) : NCenterItem()

    /**
     * data is narrowed to the matching item data type.
     */
    data class TaskReportApprovedNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.TaskReportApprovedItemData,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var label: String? = null,
        override var isEnabled: Boolean = true,
    ) : NCenterItem()

    data class TaskReportRejectedNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.TaskReportRejectedItemData,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var label: String? = null,
        override var isEnabled: Boolean = true,
    ) : NCenterItem()

}
