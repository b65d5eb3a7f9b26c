/*
 * Koin factory function that builds a DiscussionDetailsViewModel from eight dependencies resolved
 * in the scope.
 */
package app.di2

import app.discussion.details.DiscussionDetailsViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object DiscussionDetailsViewModelDefinition : (Scope, ParametersHolder) -> DiscussionDetailsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): DiscussionDetailsViewModel {
        // Each get() resolves the type the constructor expects at that position, so a new
        // constructor parameter needs one more call here.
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
