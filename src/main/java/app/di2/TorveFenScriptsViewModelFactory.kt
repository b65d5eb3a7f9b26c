/*
 * Koin definition building TorveFenScriptsViewModel from three by-type lookups plus a value bound
 * under the "baseUrl" qualifier.
 */
package app.di2

import app.torvefen.scripts.TorveFenScriptsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object TorveFenScriptsViewModelFactory : (Scope, ParametersHolder) -> TorveFenScriptsViewModel {
    /**
     * params is unused; the fourth argument needs a definition registered with named("baseUrl").
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TorveFenScriptsViewModel =
        TorveFenScriptsViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(named("baseUrl"))
        )
}
