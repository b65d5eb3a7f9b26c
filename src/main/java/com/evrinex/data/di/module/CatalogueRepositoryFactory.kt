/*
 * Builds a CatalogueRepositoryImpl for Koin, pairing the catalogue cache with the service, both
 * resolved from the scope by type.
 */
package com.evrinex.data.di.module

import com.evrinex.core.translate.repository.CatalogueRepository
import com.evrinex.data.translate.repository.CatalogueRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CatalogueRepositoryFactory : (Scope, ParametersHolder) -> CatalogueRepository {
    /**
     * A missing definition for either makes scope.get() throw.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        CatalogueRepositoryImpl(
            catalogueCache = scope.get(),
            evrinexService = scope.get()
        )
}
