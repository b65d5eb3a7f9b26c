/*
 * Koin definition that constructs GetConfigurationUseCase with the ConfigurationRepository
 * resolved from the scope.
 */
package com.evrinex.core.di

import com.evrinex.core.config.repository.ConfigurationRepository
import com.evrinex.core.config.usecase.GetConfigurationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injection parameters are ignored.
 */
val GetConfigurationUseCaseDefinition: (Scope, ParametersHolder) -> GetConfigurationUseCase = {

        scope, _ -> GetConfigurationUseCase(scope.get<ConfigurationRepository>())
}
