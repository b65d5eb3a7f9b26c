/*
 * Lookup helpers over a built menu list: where a given entry sits, and which entry is currently
 * selected.
 */
package navigation

import com.evrinex.core.navigation.model.DefaultScreenName
import app.navigation.menu.NavigationMenuItem
import app.navigation.menu.NavigationMenuItem.CommonMenuItem
import app.navigation.menu.NavigationMenuItem.MenuMoreItem

/**
 * A CommonMenuItem matches by screenName and a MenuMoreItem matches the MORE screen, while any
 * other type returns 0 at the first element. With no match the result is size - 1, which is the
 * last index, or -1 for an empty list.
 */
fun List<NavigationMenuItem>.indexOfMenuItem(navigationMenuItem: NavigationMenuItem): Int {
    forEachIndexed { index, menuItem ->
        when (navigationMenuItem) {
            is CommonMenuItem -> {
                if (navigationMenuItem.screenName == menuItem.screenName) {
                    return index
                }
            }

            is MenuMoreItem -> {
                if (menuItem.screenName == DefaultScreenName.MORE) {
                    return index
                }
            }

            else -> {
                return 0
            }
        }
    }
    return size - 1
}

/**
 * Falls back to UNKNOWN when no entry is selected.
 */
fun List<NavigationMenuItem>.findSelectedScreen() =
    find { it.isSelected }?.screenName ?: DefaultScreenName.UNKNOWN

/**
 * Falls back to 0 when nothing is selected.
 */
fun List<NavigationMenuItem>.indexOfSelectedItem(): Int {
    indexOfFirst { it.isSelected }.also {
        if (it != -1) return it
    }
    return 0
}
