/*
 * Turns a list of NavigationItem into two menus: a bottom bar of up to four entries followed by a
 * More entry, and an overflow list of the remaining entries followed by a spacer and a logout
 * entry. buildPrimaryMenu and buildOverflowMenu both split the input at index 4, so they need the
 * same list for the two menus to cover it without overlap. The Logout and More titles are read
 * from TranslationsManager each time one of those items is built.
 */
package navigation

import com.evrinex.core.navigation.model.DefaultScreenName
import com.evrinex.core.navigation.model.NavigationItem
import com.evrinex.data.translate.manager.TranslationsManager
import com.yanbal.android.maya.pe.R
import app.navigation.menu.NavigationMenuItem
import app.navigation.menu.NavigationMenuItem.EmptyMenuItem
import app.navigation.menu.NavigationMenuItem.LogoutMenuItem
import app.navigation.menu.NavigationMenuItem.MenuMoreItem
import app.navigation.menu.toCommonMenuItem

class NavigationMenuBuilder(private val translationsManager: TranslationsManager) {

    private fun spacerMenuItem() = EmptyMenuItem()

    private fun logoutMenuItem() = LogoutMenuItem(
        title = translationsManager.getTranslationValueByKey(R.string.navigation_logout),
        icon = R.drawable.menu_logout,
        iconActive = R.drawable.menu_logout_active,
    )

    /**
     * The two leading flags are passed by position, and titleEnabled is fixed to true instead of
     * using the length check applied to regular entries.
     */
    private fun moreMenuItem() = MenuMoreItem(
        true,
        false,
        titleEnabled = true,
        title = translationsManager.getTranslationValueByKey(R.string.label_more),
        icon = R.drawable.menu_more,
        iconActive = R.drawable.menu_more_active,
    )

    // The first four navigation items go into the primary menu, the rest into the overflow menu.
    fun buildPrimaryMenu(navigationItems: List<NavigationItem>): List<NavigationMenuItem> =
        if (navigationItems.size > 4) {
            // A title longer than 13 characters gets titleEnabled false, and a null title counts
            // as length 0, so it stays enabled. For example, six items give four entries here plus
            // More.
            navigationItems.take(4).map {
                it.toCommonMenuItem(
                    isBottomMenu = true,
                    titleEnabled = (it.title?.length ?: 0) <= 13
                )
            }.toMutableList<NavigationMenuItem>().apply {
                add(moreMenuItem())
                // first() is the first navigation entry, or the More entry itself when
                // navigationItems is empty, so one entry always starts selected.
                first().isSelected = true
            }
        } else {
            navigationItems.map {
                it.toCommonMenuItem(
                    isBottomMenu = true,
                    titleEnabled = (it.title?.length ?: 0) <= 13
                )
            }
                .toMutableList<NavigationMenuItem>()
                .apply {
                    add(moreMenuItem())
                    first().isSelected = true
                }
        }

    fun buildOverflowMenu(navigationItems: List<NavigationItem>): List<NavigationMenuItem> =
        if (navigationItems.size > 4) {
            // Entries from index 4 onward become overflow items. For example, six items give two
            // entries here, then the spacer and logout, for four in all. With four or fewer items,
            // only logout is returned.
            navigationItems.subList(4, navigationItems.size).map {
                it.toCommonMenuItem(
                    isBottomMenu = false,
                    titleEnabled = (it.title?.length ?: 0) <= 13
                )
            }
                .toMutableList<NavigationMenuItem>()
                .apply {
                    add(spacerMenuItem())
                    add(logoutMenuItem())
                }
        } else {
            mutableListOf(logoutMenuItem())
        }


    fun findMenuItem(
        navigationItems: List<NavigationItem>,
        screenName: DefaultScreenName
    ): NavigationMenuItem? {
        // Every item is converted with the default toCommonMenuItem arguments before the search.
        // The result is the first whose screenName matches, or null when none does.
        return navigationItems.map { it.toCommonMenuItem() }.find { it.screenName == screenName }
    }
}
