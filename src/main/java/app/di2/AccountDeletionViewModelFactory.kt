/*
 * Builds an AccountDeletionViewModel for Koin, taking its one constructor dependency from the
 * resolving scope and ignoring any parameters.
 */
package app.di2

import app.account.AccountDeletionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountDeletionViewModelFactory : (Scope, ParametersHolder) -> AccountDeletionViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        AccountDeletionViewModel(
            scope.get()
        )
}
