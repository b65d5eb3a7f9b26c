package com.evrinex.core.ncenter.model

/**
 * Only the three subclasses below exist, so a when over NCenterItem needs no else branch. Being
 * data classes, their equals and hashCode include the var fields, so changing label, readAt or
 * isEnabled changes an item's equality.
 */
sealed class NCenterItem {
    abstract var label: String?
    abstract val notificationId: Long
    abstract val data: NCenterItemData?
    abstract val userHydraId: String?
    abstract var readAt: String?
    abstract val createdAt: String?
    abstract val image : String?
    abstract val targetLink : String?
    abstract val notificationLink: String?
    abstract var isEnabled: Boolean

    @Suppress("unused")
    fun isLoader(): Boolean {
        return this is Loader
    }

    @Suppress("unused")
    fun isHeader(): Boolean {
        return this is Header
    }

    /**
     * notificationId has no default here and must always be passed.
     */
    data class UnknownNotification(
        override var label: String? = null,
        override val notificationId: Long,
        override val data: NCenterItemData? = null,
        override val userHydraId: String? = null,
        override var readAt: String? = null,
        override val createdAt: String? = null,
        override val image: String? = null,
        override val targetLink: String? = null,
        override val notificationLink: String? = null,
        override var isEnabled: Boolean = true
    ): NCenterItem()

    /**
     * Header defaults notificationId to 0 and, unlike the others, keeps createdAt mutable.
     */
    data class Header(
        override var label: String? = null,
        override val notificationId: Long = 0,
        override val data: NCenterItemData? = null,
        override val userHydraId: String? = null,
        override var readAt: String? = null,
        override var createdAt: String? = null,
        override val image: String? = null,
        override val targetLink: String? = null,
        override val notificationLink: String? = null,
        override var isEnabled: Boolean = true
    ): NCenterItem()

    /**
     * The default id of -1 keeps a default Loader from sharing an id with a default Header.
     */
    data class Loader(
        override var label: String? = null,
        override val notificationId: Long = -1,
        override val data: NCenterItemData? = null,
        override val userHydraId: String? = null,
        override var readAt: String? = null,
        override val createdAt: String? = null,
        override val image: String? = null,
        override val targetLink: String? = null,
        override val notificationLink: String? = null,
        override var isEnabled: Boolean = true
    ): NCenterItem()
}
