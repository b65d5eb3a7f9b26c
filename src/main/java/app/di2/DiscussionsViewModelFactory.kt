/*
 * Builds a DiscussionsViewModel for Koin, resolving each of its two arguments from the scope by
 * the type the constructor expects.
 */
package app.di2

import app.discussion.details.DiscussionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DiscussionsViewModelFactory : (Scope, ParametersHolder) -> DiscussionsViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DiscussionsViewModel =
        DiscussionsViewModel(
            scope.get(),
            scope.get(),
        )
}
