/*
 * Handles logout from the menu: processLogout calls logout, clears cookies and the local database,
 * then posts logoutEvent once, while navigationTarget mirrors the navigation manager's drawer menu
 * state.
 */
package menu

import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.navigation.manager.NavigationManager
import app.navigation.menu.MenuState
import app.ui.SingleLiveEvent
import com.evrinex.core.logout.Logout
import com.evrinex.data.common.cache.DBCleaner
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.launch

class MenuMoreViewModel(
    private val navigationManager: NavigationManager,
    private val logout: Logout,
    private val dbCleaner: DBCleaner
): ScopedViewModel() {

    private val _logoutEvent = SingleLiveEvent<Unit>()
    val logoutEvent: LiveData<Unit> by this::_logoutEvent

    val navigationTarget: LiveData<MenuState?>
        get() = navigationManager.drawerMenuLiveData


    private fun clearSession() {
        // Null means no completion callback, so cookie removal is not awaited before the database
        // is cleared.
        CookieManager.getInstance().removeAllCookies(null)
        dbCleaner.clearOnLogout()
    }

    fun processLogout() = viewModelScope.launch {
        logout()
        clearSession()
        _logoutEvent.setValue(Unit)
    }
}
