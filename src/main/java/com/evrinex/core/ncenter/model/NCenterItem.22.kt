package com.evrinex.core.ncenter.model

import com.evrinex.core.ncenter.model.NCenterItemData.CustomNotificationItemData

/**
 * Sealed, so a `when` over NCenterItem can be exhaustive over the three subclasses below; adding a
 * subclass breaks every such `when` until it gets a branch.
 */
sealed class NCenterItem {
    abstract val notificationId: Long
    /**
     * Every subclass narrows this to CustomNotificationItemData, so code holding a concrete
     * subclass gets that type without a cast.
     */
    abstract val data: NCenterItemData
    /**
     * Each subclass is a data class, so changing label, readAt or isEnabled changes equals and
     * hashCode; an instance changed while used as a set element or map key can no longer be found
     * there.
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
     * Onboarding notification item where data is of type NCenterItemData.CustomNotificationItemData
     */
    data class RROnboardingNotification(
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

    /**
     * Mentoring notification item where data is of type NCenterItemData.CustomNotificationItemData
     */
    data class RRMentoringNotification(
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

    /**
     * Goal settings notification item where data is of type NCenterItemData.CustomNotificationItemData
     */
    data class RRGoalSettingsNotification(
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
