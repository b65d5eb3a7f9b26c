/*
 * Creates an EmptyViewModel for Koin with no dependencies, ignoring both the scope and any
 * parameters.
 */
package app.di2

import torvovia.EmptyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmptyViewModelFactory : (Scope, ParametersHolder) -> EmptyViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EmptyViewModel =
        EmptyViewModel()
}
