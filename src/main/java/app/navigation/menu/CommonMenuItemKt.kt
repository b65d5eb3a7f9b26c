/*
 * Wraps a NavigationItem in an unselected CommonMenuItem, passing through the display flags.
 */
package app.navigation.menu

import com.evrinex.core.navigation.model.NavigationItem

fun NavigationItem.toCommonMenuItem(
    isBottomMenu: Boolean = false,
    titleEnabled: Boolean = true,
    arrowUpEnabled: Boolean = false
): NavigationMenuItem.CommonMenuItem {

    return NavigationMenuItem.CommonMenuItem(
        navigationItem = this,
        isBottomMenu = isBottomMenu,
        isSelected = false,
        titleEnabled = titleEnabled,
        arrowUpEnabled = arrowUpEnabled
    )
}
