/*
 * Assembles the NavigationCache binding: NavigationCacheImpl gets DBManager and the
 * NavigationCacheDataParser under the serializer name. NavigationRepositoryDefinition resolves
 * this cache in turn, so both dependencies must be resolvable in the scope.
 */
package com.evrinex.data.di.module

import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.navigation.cache.NavigationCache
import com.evrinex.data.navigation.cache.NavigationCacheDataParser
import com.evrinex.data.navigation.cache.NavigationCacheImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NavigationCacheDefinition : (Scope, ParametersHolder) -> NavigationCache {
    override fun invoke(scope: Scope, params: ParametersHolder): NavigationCache {
        return NavigationCacheImpl(
            dbManager = scope.get<DBManager>(),
            serializer = scope.get<NavigationCacheDataParser>()
        )
    }
}
