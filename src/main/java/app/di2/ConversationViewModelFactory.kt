/*
 * Builds a ConversationViewModel for Koin, resolving its one constructor argument from the scope
 * by type; parameters are ignored.
 */
package app.di2

import app.profile.ConversationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConversationViewModelFactory : (Scope, ParametersHolder) -> ConversationViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ConversationViewModel =
        ConversationViewModel(scope.get())
}
