/*
 * Creates a ReportsViewModel for Koin, filling both constructor arguments with scope lookups
 * chosen by parameter type.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.report.ReportsViewModel

internal object ReportsViewModelDefinition: (Scope, ParametersHolder) -> ReportsViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder) =
        ReportsViewModel(
            scope.get(),
            scope.get(),
        )
}
