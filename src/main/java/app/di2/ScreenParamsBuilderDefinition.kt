/*
 * Returns a new ScreenParamsBuilder with no dependencies; neither the scope nor the passed
 * parameters are used.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ui.ScreenParamsBuilder

internal object ScreenParamsBuilderDefinition : (Scope, ParametersHolder) -> ScreenParamsBuilder {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        ScreenParamsBuilder()
}
