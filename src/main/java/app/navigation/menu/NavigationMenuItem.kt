/*
 * Models each navigation menu entry with a shared set of display flags. Four variants cover: an
 * entry wrapping a NavigationItem, a placeholder, a More entry and a logout entry. Each variant
 * maps itself to a DefaultScreenName. Selection changes go through withSelection, which returns a
 * data-class copy with the same uuid, so the uuid follows an item across its selection states.
 */
package app.navigation.menu

import com.evrinex.core.navigation.model.DefaultScreenName
import com.evrinex.core.navigation.model.NavigationItem
import java.util.UUID

/**
 * Subtypes are closed, so a `when` over NavigationMenuItem can be exhaustive without an else
 * branch.
 */
sealed class NavigationMenuItem {

    abstract val isBottomMenu: Boolean
    /**
     * Only this flag is mutable; every other property changes only by building a new instance.
     */
    abstract var isSelected: Boolean
    /**
     * Part of each subtype's data-class equality, so two items that differ only in uuid are
     * unequal.
     */
    abstract val uuid: String
    /**
     * Each subtype declares this in its body rather than its constructor, so it plays no part in
     * equals, hashCode or copy.
     */
    abstract val screenName: DefaultScreenName
    abstract val titleEnabled: Boolean
    abstract val arrowUpEnabled: Boolean

    /**
     * Every override calls copy, so the receiver is left unchanged and the result keeps its uuid
     * and all other fields.
     */
    abstract fun withSelection(
        isSelected: Boolean,
        titleEnabled: Boolean
    ): NavigationMenuItem

    /**
     * The defaults give each instance a fresh random uuid, so EmptyMenuItem() == EmptyMenuItem()
     * is false.
     */
    data class EmptyMenuItem(
        override val isBottomMenu: Boolean = false,
        override var isSelected: Boolean = false,
        override val uuid: String = UUID.randomUUID().toString(),
        override val titleEnabled: Boolean = true,
        override val arrowUpEnabled: Boolean = false,
    ) : NavigationMenuItem() {

        override fun withSelection(isSelected: Boolean, titleEnabled: Boolean): NavigationMenuItem =
            copy(isSelected = isSelected, titleEnabled = titleEnabled)

        override val screenName: DefaultScreenName
            get() = DefaultScreenName.UNKNOWN
    }

    /**
     * uuid defaults to navigationItem.uuid and falls back to a random UUID only when that is null.
     * Two items built from the same NavigationItem with the same flags therefore compare equal.
     */
    data class CommonMenuItem(
        val navigationItem: NavigationItem,
        override val isBottomMenu: Boolean,
        override var isSelected: Boolean,
        override val titleEnabled: Boolean,
        override val uuid: String = navigationItem.uuid ?: UUID.randomUUID().toString(),
        override val arrowUpEnabled: Boolean = false,
    ) : NavigationMenuItem() {

        override fun withSelection(isSelected: Boolean, titleEnabled: Boolean): NavigationMenuItem =
            copy(isSelected = isSelected, titleEnabled = titleEnabled)

        /**
         * This when has no else branch, so it must cover every NavigationItem subtype. A
         * DefaultItem with no screen, or whose screen holds a null name, maps to UNKNOWN.
         */
        override val screenName: DefaultScreenName
            get() = when (navigationItem) {
                is NavigationItem.ReportsItem -> DefaultScreenName.REPORTS
                is NavigationItem.DefaultItem -> navigationItem.screen?.screen
                    ?: DefaultScreenName.UNKNOWN
                is NavigationItem.CustomContent -> DefaultScreenName.CUSTOM_CONTENT
                is NavigationItem.CustomFAQ -> DefaultScreenName.CUSTOM_FAQ
                is NavigationItem.CustomReport -> DefaultScreenName.CUSTOM_REPORT
            }
    }

    /**
     * Always reports MORE; its title and icon resources are held directly rather than read from a
     * NavigationItem.
     */
    data class MenuMoreItem(
        override val isBottomMenu: Boolean,
        override var isSelected: Boolean,
        override val uuid: String = UUID.randomUUID().toString(),
        override val titleEnabled: Boolean,
        override val arrowUpEnabled: Boolean = false,
        val title: String,
        val icon: Int,
        val iconActive: Int
    ) : NavigationMenuItem() {

        override fun withSelection(isSelected: Boolean, titleEnabled: Boolean): NavigationMenuItem =
            copy(isSelected = isSelected, titleEnabled = titleEnabled)

        override val screenName: DefaultScreenName
            get() = DefaultScreenName.MORE

    }

    data class LogoutMenuItem(
        override val isBottomMenu: Boolean = false,
        override var isSelected: Boolean = false,
        override val uuid: String = UUID.randomUUID().toString(),
        override val titleEnabled: Boolean = true,
        override val arrowUpEnabled: Boolean = false,
        val title: String,
        val icon: Int,
        val iconActive: Int
    ) : NavigationMenuItem() {

        override fun withSelection(isSelected: Boolean, titleEnabled: Boolean): NavigationMenuItem =
            copy(isSelected = isSelected, titleEnabled = titleEnabled)

        /**
         * Same value as EmptyMenuItem, so screenName alone cannot tell the two apart.
         */
        override val screenName: DefaultScreenName
            get() = DefaultScreenName.UNKNOWN
    }
}
