package com.evrinex.core.di

import com.evrinex.core.config.repository.ConfigurationRepository
import com.evrinex.core.config.usecase.GetConfigurationUseCase
import gj.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injection parameters are ignored; get throws unless ConfigurationRepository is registered here.
 */
val GetConfigurationUseCaseDefinition: (Scope, ParametersHolder) -> GetConfigurationUseCase = {

        scope, _ -> GetConfigurationUseCase(scope.get<ConfigurationRepository>())
}
