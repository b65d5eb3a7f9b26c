package com.evrinex.data.di.module

import com.evrinex.core.leaderboards.repository.LeaderboardsRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.leaderboards.repository.LeaderboardsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Only EvrinexService is injected, unlike the badge and user task repositories, which also take
 * a cache.
 */
internal object LeaderboardsRepositoryDefinition : Function2<Scope, ParametersHolder, LeaderboardsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LeaderboardsRepository =
        LeaderboardsRepositoryImpl(
            scope.get<EvrinexService>()
        )
}
