/*
 * Koin definition that builds a new RecipientsViewModel on each call from dependencies held in the
 * given scope.
 */
package app.di2

import chat.viewmodel.RecipientsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Two by-type lookups; argument order follows the constructor.
 */
object RecipientsViewModelFactory : (Scope, ParametersHolder) -> RecipientsViewModel {
    /**
     * The parametersHolder argument is never read.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RecipientsViewModel =
        RecipientsViewModel(
            scope.get(),
            scope.get()
        )
}
