/*
 * Builds a TagCacheImpl for Koin, obtaining its database manager and serializer from the scope
 * through type-inferred get() calls.
 */
package com.evrinex.data.di.module

import com.evrinex.data.tag.cache.TagCache
import com.evrinex.data.tag.cache.TagCacheImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TagCacheFactory : (Scope, ParametersHolder) -> TagCache {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        TagCacheImpl(
            dbManager = scope.get(),
            serializer = scope.get(),
        )
}
