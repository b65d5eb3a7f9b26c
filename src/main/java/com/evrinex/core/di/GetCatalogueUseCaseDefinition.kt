/*
 * Gives Koin a lambda that wraps the scope's CatalogueRepository in a GetCatalogueUseCase.
 */
package com.evrinex.core.di

import com.evrinex.core.translate.repository.CatalogueRepository
import com.evrinex.core.translate.usecase.GetCatalogueUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The second lambda argument, the injection parameters, is unused.
 */
val GetCatalogueUseCaseDefinition: (Scope, ParametersHolder) -> GetCatalogueUseCase =
    { scope, _ -> GetCatalogueUseCase(scope.get<CatalogueRepository>()) }
