/*
 * Koin factory that builds CommunityLeaderboardsViewModel from three dependencies resolved from
 * the scope: the leaderboard and rank use cases plus PermissionsManager. It never reads call-site
 * parameters, so every instance is wired the same way.
 */
package app.di2

import app.leaderboards.CommunityLeaderboardsViewModel
import com.evrinex.core.leaderboards.interactor.GetLeaderboards
import com.evrinex.core.leaderboards.interactor.GetRanks
import com.evrinex.data.user.manager.PermissionsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommunityLeaderboardsViewModelFactory :
    Function2<Scope, ParametersHolder, CommunityLeaderboardsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): CommunityLeaderboardsViewModel {
        // Named arguments keep each resolved dependency matched to its constructor parameter,
        // whatever order the parameters are declared in.
        return CommunityLeaderboardsViewModel(
            getLeaderboardsUseCase = scope.get<GetLeaderboards>(),
            getRanksUseCase = scope.get<GetRanks>(),
            permissionsManager = scope.get<PermissionsManager>(),
        )
    }
}
