/*
 * Builds the ConversationsViewModel for Koin, resolving its single dependency from the scope by
 * the type the constructor expects.
 */
package app.di2

import chat.viewmodel.ConversationsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConversationsViewModelFactory : (Scope, ParametersHolder) -> ConversationsViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ConversationsViewModel =
        ConversationsViewModel(
            scope.get()
        )
}
