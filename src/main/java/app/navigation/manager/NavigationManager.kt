/*
 * Loads navigation items through GetNavigationItems and publishes them as LiveData for a bottom
 * menu, a drawer menu and one looked-up item. On success, NavigationMenuBuilder splits the same
 * data into primary items for the bottom menu and overflow items for the drawer. Any failure
 * writes the same MenuState.Error to both menus. The mutable holders stay private, and callers
 * observe read-only views. clear resets all three to null. Both loaders assign values directly, so
 * they must resume on the main thread, as LiveData.setValue requires.
 */
package app.navigation.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.navigation.menu.NavigationMenuItem
import app.navigation.menu.MenuState
import navigation.NavigationMenuBuilder
import app.ui.SingleLiveEvent
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.navigation.interactor.GetNavigationItems
import com.evrinex.core.navigation.model.DefaultScreenName

class NavigationManager(
    private val getNavigationItems: GetNavigationItems,
    private val navigationMapper: NavigationMenuBuilder
) {
    private val bottomMenuState = MutableLiveData<MenuState?>()
    val bottomMenuLiveData: LiveData<MenuState?> get() = bottomMenuState
    private val drawerMenuState = MutableLiveData<MenuState?>()
    val drawerMenuLiveData: LiveData<MenuState?> get() = drawerMenuState
    private val singleMenuItemState = SingleLiveEvent<NavigationMenuItem?>()
    val singleMenuItemLiveData: LiveData<NavigationMenuItem?> get() = singleMenuItemState

    fun clear() {
        bottomMenuState.value = null
        drawerMenuState.value = null
        singleMenuItemState.value = null
    }

    suspend fun getBottomMenuItems(remote: Boolean = false) {
        when (val navigationItemsResult = getNavigationItems.invoke(remote)) {
            is ExecutionResult.ApiError -> {
                // ApiError supplies modifiedResponse and NetworkError supplies errorMessage, and
                // either becomes the error for both menus.
                bottomMenuState.value = MenuState.Error(navigationItemsResult.modifiedResponse)
                drawerMenuState.value = MenuState.Error(navigationItemsResult.modifiedResponse)
            }
            is ExecutionResult.NetworkError -> {
                bottomMenuState.value = MenuState.Error(navigationItemsResult.errorMessage)
                drawerMenuState.value = MenuState.Error(navigationItemsResult.errorMessage)
            }
            is ExecutionResult.Success -> {
                bottomMenuState.value =
                    MenuState.MenuItemsReceived(
                        navigationMapper.buildPrimaryMenu(
                            navigationItemsResult.data
                        )
                    )
                drawerMenuState.value =
                    MenuState.MenuItemsReceived(
                        navigationMapper.buildOverflowMenu(
                            navigationItemsResult.data
                        )
                    )
            }
        }
    }

    /**
     * Always requests with remote set to false. On failure it reports through the bottom and
     * drawer states and leaves singleMenuItemState untouched, so observers of the single item get
     * no event.
     */
    suspend fun getSingleMenuItem(screenName: DefaultScreenName) {
        when (val navigationItemsResult = getNavigationItems.invoke(false)) {
            is ExecutionResult.ApiError -> {
                bottomMenuState.value = MenuState.Error(navigationItemsResult.modifiedResponse)
                drawerMenuState.value = MenuState.Error(navigationItemsResult.modifiedResponse)
            }
            is ExecutionResult.NetworkError -> {
                bottomMenuState.value = MenuState.Error(navigationItemsResult.errorMessage)
                drawerMenuState.value = MenuState.Error(navigationItemsResult.errorMessage)
            }
            is ExecutionResult.Success -> {
                // The result of findMenuItem is posted as is, and the nullable type lets it be
                // null.
                singleMenuItemState.value = navigationMapper.findMenuItem(navigationItemsResult.data, screenName)
            }
        }
    }
}
