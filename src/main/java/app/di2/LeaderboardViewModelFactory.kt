package app.di2

import app.leaderboards.CommunityLeaderboardsViewModel
import com.evrinex.core.leaderboards.interactor.GetLeaderboards
import com.evrinex.core.leaderboards.interactor.GetRanks
import com.evrinex.data.user.manager.PermissionsManager
import kotlin.jvm.functions.Function2
import gj.a_2
import org.koin.core.scope.Scope

/**
 * Builds CommunityLeaderboardsViewModel from the leaderboard and rank use cases plus
 * PermissionsManager. All three are resolved each time this factory runs.
 */
internal object LeaderboardViewModelFactory :
    Function2<Scope, a_2, CommunityLeaderboardsViewModel> {
    override fun invoke(scope: Scope, params: a_2): CommunityLeaderboardsViewModel {
        return CommunityLeaderboardsViewModel(
            getLeaderboards = scope.get<GetLeaderboards>(),
            getRanks = scope.get<GetRanks>(),
            permissionsManager = scope.get<PermissionsManager>(),
        )
    }
}
