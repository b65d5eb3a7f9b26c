/*
 * Builds a CatalogueCacheImpl for Koin from three dependencies looked up in the calling scope: a
 * database manager, a serializer and the configuration cache.
 */
package com.evrinex.data.di.module

import com.evrinex.data.translate.cache.CatalogueCache
import com.evrinex.data.translate.cache.CatalogueCacheImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CatalogueCacheFactory : (Scope, ParametersHolder) -> CatalogueCache {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        CatalogueCacheImpl(
            dbManager = scope.get(),
            serializer = scope.get(),
            configurationCache = scope.get()
        )
}
