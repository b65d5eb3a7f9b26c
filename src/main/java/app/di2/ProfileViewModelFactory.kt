/*
 * Builds a ProfileViewModel for Koin from five scope lookups, each resolved by the type of the
 * matching constructor parameter; the factory is internal to its module.
 */
package app.di2

import app.profile.ProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileViewModelFactory : (Scope, ParametersHolder) -> ProfileViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProfileViewModel =
        ProfileViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
