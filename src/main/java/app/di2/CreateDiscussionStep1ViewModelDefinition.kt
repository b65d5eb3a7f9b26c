/*
 * Builds a CreateDiscussionStep1ViewModel for Koin, taking its one constructor dependency from the
 * scope by type; passed parameters are ignored.
 */
package app.di2

import app.discussion.details.CreateDiscussionStep1ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateDiscussionStep1ViewModelDefinition : (Scope, ParametersHolder) -> CreateDiscussionStep1ViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        CreateDiscussionStep1ViewModel(
            scope.get()
        )
}
