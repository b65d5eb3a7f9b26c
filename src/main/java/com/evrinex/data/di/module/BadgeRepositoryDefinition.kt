/*
 * Builds a BadgeRepositoryImpl from the EvrinexService and BadgesCache found in the scope, and
 * ignores call-time parameters.
 */
package com.evrinex.data.di.module

import com.evrinex.core.badge.repository.BadgeRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.badge.cache.BadgesCache
import com.evrinex.data.badge.repository.BadgeRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BadgeRepositoryDefinition : Function2<Scope, ParametersHolder, BadgeRepository> {
    /**
     * Each get throws if its type has no definition in the graph, so both dependencies must be
     * registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BadgeRepository = BadgeRepositoryImpl(
        scope.get<EvrinexService>(),
        scope.get<BadgesCache>()
    )
}
