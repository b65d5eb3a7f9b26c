package com.evrinex.data.di.module

import com.evrinex.data.config.cache.ConfigurationCache
import com.evrinex.data.config.cache.ConfigurationCacheImpl
import gj.a_2
import org.koin.core.scope.Scope

/**
 * Both dependencies must resolve from the given scope, or creation throws.
 */
object ConfigurationCacheFactory : (Scope, a_2) -> ConfigurationCache {
    override fun invoke(scope: Scope, parametersHolder: a_2) =
        ConfigurationCacheImpl(
            dbManager = scope.get(),
            configCacheDataParser = scope.get()
        )
}
