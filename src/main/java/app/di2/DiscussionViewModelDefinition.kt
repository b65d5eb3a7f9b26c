package app.di2

import app.discussion.details.DiscussionDetailsViewModel
import org.koin.core.scope.Scope

object DiscussionViewModelDefinition : (Scope, gj.a_2) -> DiscussionDetailsViewModel {
    override fun invoke(scope: Scope, params: gj.a_2): DiscussionDetailsViewModel {
        // All eight lookups take their types from constructor parameter positions, so reordering
        // parameters changes what is requested.
        return DiscussionDetailsViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

}
