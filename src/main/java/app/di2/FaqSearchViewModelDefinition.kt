package app.di2

import app.search.viewmodel.FaqSearchViewModel
import org.koin.core.scope.Scope

object FaqSearchViewModelDefinition : (Scope, gj.a_2) -> FaqSearchViewModel {
    override fun invoke(scope: Scope, params: gj.a_2): FaqSearchViewModel {
        // Each get() takes its type from the matching constructor parameter, so argument order
        // decides what resolves.
        return FaqSearchViewModel(
            scope.get(),
            scope.get()
        )
    }
}
