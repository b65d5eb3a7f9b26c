package com.evrinex.data.di.module

import com.evrinex.data.user.cache.RWUserCache
import com.evrinex.data.user.cache.RWUserCacheImpl
import gj.a_2
import org.koin.core.scope.Scope

/**
 * A database manager and a user data parser must both resolve from this scope.
 */
object RWUserCacheFactory : (Scope, a_2) -> RWUserCache {
    override fun invoke(scope: Scope, parametersHolder: a_2) =
        RWUserCacheImpl(
            dbManager = scope.get(),
            userDataParser = scope.get(),
        )
}
