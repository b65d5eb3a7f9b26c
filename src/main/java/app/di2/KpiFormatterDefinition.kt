/*
 * Builds a KpiFormatter from the ConfigurationsManager in the scope, and the explicit type
 * argument names that dependency directly at the call.
 */
package app.di2

import app.ui.KpiFormatter
import com.evrinex.data.config.manager.ConfigurationsManager
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object KpiFormatterDefinition : (Scope, ParametersHolder) -> KpiFormatter {
    override fun invoke(scope: Scope, params: ParametersHolder): KpiFormatter {
        return KpiFormatter(scope.get<ConfigurationsManager>())
    }
}
