/*
 * Builds a LeaderboardsViewModel for Koin from two dependencies, each looked up in the scope by
 * the type of its constructor parameter.
 */
package app.di2

import app.leaderboards.LeaderboardsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LeaderboardsViewModelFactory : (Scope, ParametersHolder) -> LeaderboardsViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LeaderboardsViewModel =
        LeaderboardsViewModel(
            scope.get(),
            scope.get(),
        )
}
