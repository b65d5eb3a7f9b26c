/*
 * Koin factory function that builds a SecurityViewModel from the password recovery and password
 * change interactors in the scope.
 */
package app.di2

import com.evrinex.core.security.interactor.ChangePassword
import com.evrinex.core.security.interactor.RecoverPassword
import org.koin.core.scope.Scope
import security.SecurityViewModel
import org.koin.core.parameter.ParametersHolder

object SecurityViewModelDefinition : (Scope, ParametersHolder) -> SecurityViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): SecurityViewModel {
        val recoverPassword: RecoverPassword = scope.get()
        val changePassword: ChangePassword = scope.get()

        // Recovery is passed before change because the arguments are positional and must match the
        // constructor's order.
        return SecurityViewModel(
            recoverPassword,
            changePassword
        )
    }
}
