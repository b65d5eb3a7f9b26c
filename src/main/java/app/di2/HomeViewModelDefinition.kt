/*
 * Builds a HomeViewModel for Koin, with every constructor dependency looked up from the scope.
 */
package app.di2

import home.viewmodel.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeViewModelDefinition : (Scope, ParametersHolder) -> HomeViewModel {
    /**
     * Each of the eleven scope.get() calls infers its type from the matching constructor
     * parameter, so all eleven types must be resolvable here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        HomeViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
