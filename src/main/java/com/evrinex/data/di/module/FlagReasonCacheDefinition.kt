/*
 * Builds a FlagReasonCache for Koin as FlagReasonCacheImpl, fetching both its database manager and
 * serializer from the scope.
 */
package com.evrinex.data.di.module

import com.evrinex.data.flag.cache.FlagReasonCache
import com.evrinex.data.flag.cache.FlagReasonCacheImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FlagReasonCacheDefinition : Function2<Scope, ParametersHolder, FlagReasonCache> {
    override fun invoke(scope: Scope, it: ParametersHolder): FlagReasonCache {
        // Each scope.get() resolves by the matching constructor parameter's type, and a missing
        // definition fails the whole creation.
        return FlagReasonCacheImpl(
            dbManager = scope.get(),
            serializer = scope.get()
        )
    }
}
