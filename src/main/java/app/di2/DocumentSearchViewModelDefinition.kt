/*
 * Koin factory function that builds a DocumentSearchViewModel from two dependencies resolved by
 * type in the scope; runtime parameters are ignored.
 */
package app.di2

import app.search.viewmodel.DocumentSearchViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object DocumentSearchViewModelDefinition : (Scope, ParametersHolder) -> DocumentSearchViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): DocumentSearchViewModel {
        return DocumentSearchViewModel(
            scope.get(),
            scope.get()
        )
    }
}
