/*
 * Builds the MessagesViewModel for Koin from five constructor arguments, each taken from a scope
 * lookup whose type is inferred; the parameters holder is not used.
 */
package app.di2

import chat.viewmodel.MessagesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MessagesViewModelFactory : (Scope, ParametersHolder) -> MessagesViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MessagesViewModel =
        MessagesViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
