/*
 * Builds a ConfigurationCacheImpl for Koin, resolving a database manager and a serializer from the
 * scope by their constructor parameter types.
 */
package com.evrinex.data.di.module

import com.evrinex.data.config.cache.ConfigurationCache
import com.evrinex.data.config.cache.ConfigurationCacheImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigurationCacheFactory : (Scope, ParametersHolder) -> ConfigurationCache {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        ConfigurationCacheImpl(
            dbManager = scope.get(),
            serializer = scope.get()
        )
}
