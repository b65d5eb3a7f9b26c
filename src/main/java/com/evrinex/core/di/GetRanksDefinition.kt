/*
 * Wraps the scope's LeaderboardsRepository in a new GetRanks interactor for Koin and ignores
 * injection parameters.
 */
package com.evrinex.core.di

import com.evrinex.core.leaderboards.interactor.GetRanks
import com.evrinex.core.leaderboards.repository.LeaderboardsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GetRanksDefinition: (Scope, ParametersHolder) -> GetRanks = {

    scope, _ -> GetRanks(scope.get<LeaderboardsRepository>())
}
