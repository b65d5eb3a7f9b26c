package com.evrinex.data.di.module

import com.evrinex.core.config.repository.ConfigurationRepository
import com.evrinex.data.config.repository.ConfigurationRepositoryImpl
import gj.a_2
import org.koin.core.scope.Scope

/**
 * Callers get the ConfigurationRepository interface type, not ConfigurationRepositoryImpl.
 */
object ConfigurationRepositoryFactory : (Scope, a_2) -> ConfigurationRepository {
    override fun invoke(scope: Scope, parametersHolder: a_2) =
        ConfigurationRepositoryImpl(
            configCache = scope.get(),
            service = scope.get(),
        )
}
