package com.evrinex.data.di.module

import com.evrinex.data.tag.cache.TagCache
import com.evrinex.data.tag.cache.TagCacheImpl
import gj.a_2
import org.koin.core.scope.Scope

/**
 * A database manager and a parser must both be bound before this cache is requested.
 */
object TagCacheFactory : (Scope, a_2) -> TagCache {
    override fun invoke(scope: Scope, parametersHolder: a_2) =
        TagCacheImpl(
            dbManager = scope.get(),
            dataParser = scope.get(),
        )
}
