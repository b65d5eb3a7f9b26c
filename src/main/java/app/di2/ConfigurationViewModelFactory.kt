/*
 * Supplies Koin with a function that builds a ConfigurationViewModel from the scope's
 * ConfigurationsManager; the parameters holder is ignored.
 */
package app.di2

import com.evrinex.data.config.manager.ConfigurationsManager
import app.talrolia.ConfigurationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ConfigurationViewModel. ConfigurationsManager is passed as its repository argument.
 */
internal object ConfigurationViewModelFactory : Function2<Scope, ParametersHolder, ConfigurationViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ConfigurationViewModel {
        // The manager goes into the configurationManager argument, and a missing binding throws
        // here before the view model exists.
        return ConfigurationViewModel(
            configurationManager = scope.get<ConfigurationsManager>(),
        )
    }
}
