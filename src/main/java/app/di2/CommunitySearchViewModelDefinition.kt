/*
 * Koin factory function that builds a CommunitySearchViewModel from two dependencies resolved by
 * type in the scope; the parameters holder goes unused.
 */
package app.di2

import app.search.viewmodel.CommunitySearchViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CommunitySearchViewModelDefinition : (Scope, ParametersHolder) -> CommunitySearchViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): CommunitySearchViewModel {
        return CommunitySearchViewModel(
            scope.get(),
            scope.get()
        )
    }
}
