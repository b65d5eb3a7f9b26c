/*
 * Koin definition that builds NavigationViewModel around the scope's NavigationManager; parameters
 * are not read.
 */
package app.di2

import app.navigation.manager.NavigationManager
import app.navigation.menu.NavigationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds NavigationViewModel. NavigationManager is passed as its navigator.
 */
internal object NavigationViewModelFactory : Function2<Scope, ParametersHolder, NavigationViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): NavigationViewModel {
        // The manager is passed under the argument name navigationManager.
        return NavigationViewModel(navigationManager = scope.get<NavigationManager>())
    }
}
