/*
 * Builds an AvailableCommunitiesViewModel for Koin by resolving its single constructor argument
 * from the scope, chosen by that parameter's type.
 */
package app.di2

import app.communities.AvailableCommunitiesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AvailableCommunitiesViewModelDefinition: (Scope, ParametersHolder) -> AvailableCommunitiesViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder) =
        AvailableCommunitiesViewModel(
            scope.get(),
        )
}
