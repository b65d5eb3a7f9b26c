/*
 * Builds a SignInViewModel for Koin from eleven scope lookups, one per constructor parameter, each
 * typed by inference; if any of them has no definition, Koin throws at creation.
 */
package app.di2

import app.dortador.viewmodel.SignInViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SignInViewModelFactory : (Scope, ParametersHolder) -> SignInViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SignInViewModel =
        SignInViewModel(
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
