package app.di2

import app.search.viewmodel.FaqSearchViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object FaqSearchViewModelDefinition : (Scope, ParametersHolder) -> FaqSearchViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): FaqSearchViewModel {
        // Each get() takes its type from the matching constructor parameter, so argument order
        // decides what resolves.
        return FaqSearchViewModel(
            scope.get(),
            scope.get()
        )
    }
}
