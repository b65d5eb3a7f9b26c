/*
 * Koin factory function that creates a ConfigurationsManager around one dependency, whose type is
 * inferred from the constructor's single parameter.
 */
package app.di2

import com.evrinex.data.config.manager.ConfigurationsManager
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ConfigurationsManagerDefinition : (Scope, ParametersHolder) -> ConfigurationsManager {
    override fun invoke(scope: Scope, params: ParametersHolder): ConfigurationsManager {
        return ConfigurationsManager(scope.get())
    }
}
