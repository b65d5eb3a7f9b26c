/*
 * Builds an IdentityCache for Koin as IdentityCacheImpl, taking its database manager and
 * serializer from the resolving scope.
 */
package com.evrinex.data.di.module

import com.evrinex.data.identity.refactor.cache.IdentityCache
import com.evrinex.data.identity.refactor.cache.IdentityCacheImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IdentityCacheDefinition : Function2<Scope, ParametersHolder, IdentityCache> {
    override fun invoke(scope: Scope, it: ParametersHolder): IdentityCache {
        // Both arguments are resolved by type at creation time; either one missing makes
        // scope.get() throw.
        return IdentityCacheImpl(
            dbManager = scope.get(),
            serializer = scope.get()
        )
    }
}
