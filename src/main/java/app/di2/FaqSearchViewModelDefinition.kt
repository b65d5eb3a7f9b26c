/*
 * Koin factory function that builds a FAQSearchViewModel from two dependencies resolved by type in
 * the scope; parameters go unused.
 */
package app.di2

import app.search.viewmodel.FAQSearchViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object FaqSearchViewModelDefinition : (Scope, ParametersHolder) -> FAQSearchViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): FAQSearchViewModel {
        return FAQSearchViewModel(
            scope.get(),
            scope.get()
        )
    }
}
