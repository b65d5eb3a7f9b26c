package com.evrinex.core.ncenter.model

import com.evrinex.core.ncenter.model.NCenterItemData.CustomNotificationItemData

/**
 * Sealed, so a `when` over NCenterItem can be exhaustive without an else branch, and a new subtype
 * must then be added to every such `when`.
 */
sealed class NCenterItem {

    abstract val notificationId: Long
    abstract val data: NCenterItemData

    /**
     * label, readAt and isEnabled are var and count in the subclasses' data-class equals and
     * hashCode, so changing one on an item used as a map key or set entry breaks lookup.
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
     * Narrows data to CustomNotificationItemData; label defaults to null and isEnabled to true
     * when not passed.
     */
    data class RRStepIntoSuccess(
        override val notificationId: Long,
        override val data: CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    data class YanHybrisCustomNotification(
        override val notificationId: Long,
        override val data: CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    data class AmsoilCustomNotification(
        override val notificationId: Long,
        override val data: CustomNotificationItemData,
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
