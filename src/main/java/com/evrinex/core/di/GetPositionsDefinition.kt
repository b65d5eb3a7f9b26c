/*
 * Koin definition that builds GetPositions on the scope's LeaderboardsRepository and ignores
 * parameters.
 */
package com.evrinex.core.di

import com.evrinex.core.leaderboards.interactor.GetPositions
import com.evrinex.core.leaderboards.repository.LeaderboardsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolution fails if no LeaderboardsRepository is registered.
 */
val GetPositionsDefinition: (Scope, ParametersHolder) -> GetPositions = {

    scope, _ -> GetPositions(scope.get<LeaderboardsRepository>())
}
