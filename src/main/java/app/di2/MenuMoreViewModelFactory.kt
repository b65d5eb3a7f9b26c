/*
 * Koin definition that assembles MenuMoreViewModel from the navigation, logout and cache-cleaning
 * dependencies in the scope; runtime parameters are unused.
 */
package app.di2

import app.navigation.manager.NavigationManager
import com.evrinex.core.logout.Logout
import com.evrinex.data.common.cache.DBCleaner
import menu.MenuMoreViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds MenuMoreViewModel with NavigationManager, Logout and DBCleaner. EditProfileViewModel
 * resolves the same DBCleaner binding.
 */
internal object MenuMoreViewModelFactory : Function2<Scope, ParametersHolder, MenuMoreViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): MenuMoreViewModel {
        // The three lookups run in the order NavigationManager, Logout, DBCleaner, and the first
        // unbound one aborts construction.
        return MenuMoreViewModel(
            navigationManager = scope.get<NavigationManager>(),
            logout = scope.get<Logout>(),
            dbCleaner = scope.get<DBCleaner>(),
        )
    }
}
