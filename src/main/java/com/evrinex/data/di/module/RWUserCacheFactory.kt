/*
 * Builds an RWUserCacheImpl for Koin from the scope's database manager and user data parser; both
 * must already be registered for resolution to succeed.
 */
package com.evrinex.data.di.module

import com.evrinex.data.user.cache.RWUserCache
import com.evrinex.data.user.cache.RWUserCacheImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RWUserCacheFactory : (Scope, ParametersHolder) -> RWUserCache {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        RWUserCacheImpl(
            dbManager = scope.get(),
            userDataParser = scope.get(),
        )
}
