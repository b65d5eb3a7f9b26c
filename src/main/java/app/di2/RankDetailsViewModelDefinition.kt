/*
 * Koin factory function that builds a RankDetailsViewModel from its only dependency, the
 * GetPositions interactor, which is resolved by type from the scope; the parameters are ignored.
 */
package app.di2

import app.leaderboards.RankDetailsViewModel
import com.evrinex.core.leaderboards.interactor.GetPositions
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object RankDetailsViewModelDefinition : (Scope, ParametersHolder) -> RankDetailsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): RankDetailsViewModel {
        val getPositions: GetPositions = scope.get()

        return RankDetailsViewModel(
            getPositions
        )
    }
}
