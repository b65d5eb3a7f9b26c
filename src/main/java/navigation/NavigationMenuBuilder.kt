package navigation

import com.evrinex.core.navigation.model.DefaultScreenName
import com.evrinex.core.navigation.model.NavigationItem
import com.evrinex.data.translate.manager.TranslationsManager
import com.yanbal.android.maya.pe.R
import navigationmenu.MenuItem
import navigationmenu.MenuItem.EmptyMenuItem
import navigationmenu.MenuItem.LogoutMenuItem
import navigationmenu.MenuItem.MoreMenuItem
import app.navigation.menu.toCommonMenuItem

/**
 * Splits navigation items between the primary bar, which always ends with a More entry, and an
 * overflow list, which always ends with logout.
 */
class NavigationMenuBuilder(private val translationsManager: TranslationsManager) {

    private fun spacerMenuItem() = EmptyMenuItem()

    private fun logoutMenuItem() = LogoutMenuItem(
        enabledLabel = translationsManager.getTranslationValueByKey(R.string.navigation_logout),
        iconEnabledResId = R.drawable.menu_logout,
        iconDisabledResId = R.drawable.menu_logout_active,
    )

    private fun moreMenuItem() = MoreMenuItem(
        true,
        false,
        shouldShowTitle = true,
        enabledLabel = translationsManager.getTranslationValueByKey(R.string.label_more),
        iconEnabledResId = R.drawable.menu_more,
        iconDisabledResId = R.drawable.menu_more_active,
    )

    // The first four navigation items go into the primary menu, the rest into the overflow menu.
    fun buildPrimaryMenu(navigationItems: List<NavigationItem>): List<MenuItem> =
        if (navigationItems.size > 4) {
            // A title longer than 13 characters hides the icon (14 characters: label only). A null
            // title counts as length 0, so the icon stays.
            navigationItems.take(4).map {
                it.toCommonMenuItem(
                    shouldShowLabel = true,
                    shouldShowIcon = (it.title?.length ?: 0) <= 13
                )
            }.toMutableList<MenuItem>().apply {
                // More is added after the items, so it is always last.
                add(moreMenuItem())
                // On this path the first of the four items starts selected, never More.
                first().isSelected = true
            }
        } else {
            navigationItems.map {
                it.toCommonMenuItem(
                    shouldShowLabel = true,
                    shouldShowIcon = (it.title?.length ?: 0) <= 13
                )
            }
                .toMutableList<MenuItem>()
                .apply {
                    // With an empty list More is the only entry, so it becomes the selected one.
                    add(moreMenuItem())
                    first().isSelected = true
                }
        }

    fun buildOverflowMenu(navigationItems: List<NavigationItem>): List<MenuItem> =
        if (navigationItems.size > 4) {
            // Items from index 4 on go to the overflow, with labels hidden.
            navigationItems.subList(4, navigationItems.size).map {
                it.toCommonMenuItem(
                    shouldShowLabel = false,
                    shouldShowIcon = (it.title?.length ?: 0) <= 13
                )
            }
                .toMutableList<MenuItem>()
                .apply {
                    // Spacer and logout always come after the overflow items, in this order.
                    add(spacerMenuItem())
                    add(logoutMenuItem())
                }
        } else {
            // With four or fewer items the overflow holds only logout.
            mutableListOf(logoutMenuItem())
        }


    fun findMenuItem(
        navigationItems: List<NavigationItem>,
        screenName: DefaultScreenName
    ): MenuItem? {
        // Items are mapped with default flags. Returns the first match, or null if no item has
        // that screen.
        return navigationItems.map { it.toCommonMenuItem() }.find { it.getScreenName() == screenName }
    }
}
