package com.evrinex.data.di.module

import com.evrinex.data.identity.refactor.cache.IdentityCache
import com.evrinex.data.identity.refactor.cache.IdentityCacheImpl
import gj.a_2
import org.koin.core.scope.Scope

internal object IdentityCacheDefinition : Function2<Scope, a_2, IdentityCache> {
    override fun invoke(scope: Scope, it: a_2): IdentityCache {
        // Built from the database manager and a parser, both resolved by type from this scope.
        return IdentityCacheImpl(
            dbManager = scope.get(),
            cacheDataParser = scope.get()
        )
    }
}
