package app.di2

import app.search.viewmodel.DocumentSearchViewModel
import org.koin.core.scope.Scope

object DocumentSearchViewModelDefinition : (Scope, gj.a_2) -> DocumentSearchViewModel {
    override fun invoke(scope: Scope, params: gj.a_2): DocumentSearchViewModel {
        // Each get() takes its type from the matching constructor parameter, so argument order
        // decides what resolves.
        return DocumentSearchViewModel(
            scope.get(),
            scope.get()
        )
    }
}
