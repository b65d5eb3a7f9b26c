package app.di2

import app.search.viewmodel.CommunitySearchViewModel
import org.koin.core.scope.Scope

object CommunitySearchViewModelDefinition : (Scope, gj.a_2) -> CommunitySearchViewModel {
    override fun invoke(scope: Scope, params: gj.a_2): CommunitySearchViewModel {
        // Each get() takes its type from the matching constructor parameter, so argument order
        // decides what resolves.
        return CommunitySearchViewModel(
            scope.get(),
            scope.get()
        )
    }
}
