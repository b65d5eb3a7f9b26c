/*
 * Builds a SignUpViewModel for Koin from five scope lookups, each resolved by the type of its
 * constructor parameter; the parameters holder is ignored.
 */
package app.di2

import app.dortador.viewmodel.SignUpViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SignUpViewModelFactory : (Scope, ParametersHolder) -> SignUpViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SignUpViewModel =
        SignUpViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
