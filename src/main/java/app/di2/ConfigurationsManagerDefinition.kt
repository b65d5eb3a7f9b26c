package app.di2

import com.evrinex.data.config.manager.ConfigurationsManager
import org.koin.core.scope.Scope

object ConfigurationsManagerDefinition : (Scope, gj.a_2) -> ConfigurationsManager {
    override fun invoke(scope: Scope, params: gj.a_2): ConfigurationsManager {
        // A single lookup typed by the constructor parameter, giving a new manager on each
        // invocation.
        return ConfigurationsManager(scope.get())
    }
}
