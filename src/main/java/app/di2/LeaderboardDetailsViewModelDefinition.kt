/*
 * Koin factory function that builds a LeaderboardDetailsViewModel from two leaderboard interactors
 * resolved in the scope.
 */
package app.di2

import app.leaderboards.LeaderboardDetailsViewModel
import com.evrinex.core.leaderboards.interactor.GetLeaderboardById
import com.evrinex.core.leaderboards.interactor.GetRanks
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object LeaderboardDetailsViewModelDefinition : (Scope, ParametersHolder) -> LeaderboardDetailsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): LeaderboardDetailsViewModel {
        val getRanks: GetRanks = scope.get()
        val getLeaderboard: GetLeaderboardById = scope.get()

        // Ranks come before the leaderboard lookup because the arguments are positional and must
        // follow the constructor's order.
        return LeaderboardDetailsViewModel(
            getRanks,
            getLeaderboard
        )
    }
}
