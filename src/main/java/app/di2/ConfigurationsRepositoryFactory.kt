package app.di2

import com.evrinex.data.config.manager.ConfigurationsManager
import app.talrolia.ConfigurationViewModel
import kotlin.jvm.functions.Function2
import gj.a_2
import org.koin.core.scope.Scope

/**
 * Builds ConfigurationViewModel. ConfigurationsManager is passed as its repository argument.
 */
internal object ConfigurationsRepositoryFactory : Function2<Scope, a_2, ConfigurationViewModel> {
    override fun invoke(scope: Scope, params: a_2): ConfigurationViewModel {
        return ConfigurationViewModel(
            repository = scope.get<ConfigurationsManager>(),
        )
    }
}
