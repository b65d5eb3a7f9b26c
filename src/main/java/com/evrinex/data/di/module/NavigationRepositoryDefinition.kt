/*
 * Builds NavigationRepositoryImpl from two scope lookups, EvrinexService and NavigationCache, so
 * resolving it also pulls in NavigationCacheDefinition and, through it, DBManager and the parser.
 * A missing binding anywhere in that chain makes Koin throw here.
 */
package com.evrinex.data.di.module

import com.evrinex.core.navigation.repository.NavigationRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.navigation.NavigationRepositoryImpl
import com.evrinex.data.navigation.cache.NavigationCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NavigationRepositoryDefinition : (Scope, ParametersHolder) -> NavigationRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): NavigationRepository {
        return NavigationRepositoryImpl(
            evrinexService = scope.get<EvrinexService>(),
            navigationCache = scope.get<NavigationCache>()
        )
    }
}
