package com.evrinex.data.di.module

import com.evrinex.data.translate.cache.CatalogueCache
import com.evrinex.data.translate.cache.CatalogueCacheImpl
import gj.a_2
import org.koin.core.scope.Scope

/**
 * Named arguments keep the wiring correct even if the constructor's parameter order changes.
 */
object CatalogueCacheFactory : (Scope, a_2) -> CatalogueCache {
    override fun invoke(scope: Scope, parametersHolder: a_2) =
        CatalogueCacheImpl(
            dbManager = scope.get(),
            serializer = scope.get(),
            configurationCache = scope.get()
        )
}
