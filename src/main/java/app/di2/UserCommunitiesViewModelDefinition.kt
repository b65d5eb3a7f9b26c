/*
 * Creates a UserCommunitiesViewModel for Koin; each of its two constructor dependencies is looked
 * up from the scope by type.
 */
package app.di2

import app.communities.UserCommunitiesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserCommunitiesViewModelDefinition : (Scope, ParametersHolder) -> UserCommunitiesViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        UserCommunitiesViewModel(
            scope.get(),
            scope.get()
        )
}
