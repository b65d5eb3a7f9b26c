package app.di2

import app.search.viewmodel.BadgeSearchViewModel
import org.koin.core.scope.Scope

object SearchBadgeViewModelDefinition : (Scope, gj.a_2) -> BadgeSearchViewModel {
    override fun invoke(scope: Scope, params: gj.a_2): BadgeSearchViewModel {
        // Each get() takes its type from the matching constructor parameter, so argument order
        // decides what resolves.
        return BadgeSearchViewModel(
            scope.get(),
            scope.get()
        )
    }
}
