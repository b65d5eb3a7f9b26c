/*
 * Forwards menu loading and reset requests to a NavigationManager and exposes its LiveData. Each
 * load runs in viewModelScope and is cancelled when the view model is cleared. The returned Job
 * lets a caller join or cancel it.
 */
package app.navigation.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.navigation.manager.NavigationManager
import com.evrinex.core.navigation.model.DefaultScreenName
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NavigationViewModel(
    private val navigationManager: NavigationManager
) : ScopedViewModel() {

    fun loadBottomMenuItems(): Job = viewModelScope.launch {
        navigationManager.getBottomMenuItems()
    }

    fun loadSingleMenuItem(screenName: DefaultScreenName): Job = viewModelScope.launch {
        navigationManager.getSingleMenuItem(screenName)
    }

    /**
     * Returns the manager's bottomMenuLiveData, typed as MenuState, not the single-item stream.
     */
    fun observeMoreMenuItem(): LiveData<MenuState?> = navigationManager.bottomMenuLiveData

    fun observeBottomMenuItems(): LiveData<NavigationMenuItem?> = navigationManager.singleMenuItemLiveData

    fun resetNavigation() {
        navigationManager.clear()
    }
}
