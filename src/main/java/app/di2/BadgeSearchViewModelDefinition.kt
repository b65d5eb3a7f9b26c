/*
 * Koin factory function that builds a BadgeSearchViewModel from two dependencies resolved by type
 * in the scope; runtime parameters are ignored.
 */
package app.di2

import app.search.viewmodel.BadgeSearchViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object BadgeSearchViewModelDefinition : (Scope, ParametersHolder) -> BadgeSearchViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): BadgeSearchViewModel {
        return BadgeSearchViewModel(
            scope.get(),
            scope.get()
        )
    }
}
