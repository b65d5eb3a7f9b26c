package com.evrinex.data.di.module

import com.evrinex.data.flag.cache.FlagReasonCache
import com.evrinex.data.flag.cache.FlagReasonCacheImpl
import gj.a_2
import org.koin.core.scope.Scope

internal object FlagReasonCacheDefinition : Function2<Scope, a_2, FlagReasonCache> {
    override fun invoke(scope: Scope, it: a_2): FlagReasonCache {
        // Needs the database manager and a parser, both resolved by type from this scope.
        return FlagReasonCacheImpl(
            dbManager = scope.get(),
            cacheDataParser = scope.get()
        )
    }
}
