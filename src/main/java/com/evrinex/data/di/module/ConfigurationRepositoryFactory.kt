/*
 * Builds a ConfigurationRepositoryImpl for Koin that combines the configuration cache with the
 * service, each taken from the scope.
 */
package com.evrinex.data.di.module

import com.evrinex.core.config.repository.ConfigurationRepository
import com.evrinex.data.config.repository.ConfigurationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigurationRepositoryFactory : (Scope, ParametersHolder) -> ConfigurationRepository {
    /**
     * The implementation type returned here must subtype ConfigurationRepository for this override
     * to compile.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        ConfigurationRepositoryImpl(
            configurationCache = scope.get(),
            service = scope.get(),
        )
}
