/*
 * Builds a GlobalSearchViewModel for Koin from three scope lookups, each typed by its constructor
 * position; Koin throws if any of those types is not registered.
 */
package app.di2

import app.search.viewmodel.GlobalSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GlobalSearchViewModelFactory : ((Scope, ParametersHolder) -> GlobalSearchViewModel) {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GlobalSearchViewModel =
        GlobalSearchViewModel(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
