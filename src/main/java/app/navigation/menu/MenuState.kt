/*
 * Holds the outcome of loading menu items: the received item list, or an error whose message may
 * be null.
 */
package app.navigation.menu

sealed class MenuState {

    data class MenuItemsReceived(val items: List<NavigationMenuItem>) : MenuState() {
        override fun toString(): String = "MenuItemsReceived(items=$items)"
    }

    data class Error(val message: String?) : MenuState() {
        override fun toString(): String = "Error(message=$message)"
    }
}
