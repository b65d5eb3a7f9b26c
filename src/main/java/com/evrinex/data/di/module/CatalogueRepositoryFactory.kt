package com.evrinex.data.di.module

import com.evrinex.core.translate.repository.CatalogueRepository
import com.evrinex.data.translate.repository.CatalogueRepositoryImpl
import gj.a_2
import org.koin.core.scope.Scope

/**
 * The cache and the service resolve separately; if either fails, the whole construction fails.
 */
object CatalogueRepositoryFactory : (Scope, a_2) -> CatalogueRepository {
    override fun invoke(scope: Scope, parametersHolder: a_2) =
        CatalogueRepositoryImpl(
            catalogueCache = scope.get(),
            service = scope.get()
        )
}
