/*
 * Koin definition that builds GetLeaderboardById on the scope's LeaderboardsRepository.
 */
package com.evrinex.core.di

import com.evrinex.core.leaderboards.interactor.GetLeaderboardById
import com.evrinex.core.leaderboards.repository.LeaderboardsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injection parameters are ignored, and each call builds a fresh interactor.
 */
val GetLeaderboardByIdDefinition: (Scope, ParametersHolder) -> GetLeaderboardById = {

    scope, _ -> GetLeaderboardById(scope.get<LeaderboardsRepository>())
}
