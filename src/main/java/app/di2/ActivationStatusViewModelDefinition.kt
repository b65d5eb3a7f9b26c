/*
 * Koin factory function that builds an ActivationStatusViewModel from five dependencies taken from
 * the scope.
 */
package app.di2

import app.dortador.viewmodel.ActivationStatusViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ActivationStatusViewModelDefinition : (Scope, ParametersHolder) -> ActivationStatusViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ActivationStatusViewModel {
        // Each get() takes its type from the constructor parameter in that position; the params
        // holder is never read.
        return ActivationStatusViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
