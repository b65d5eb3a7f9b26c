/*
 * Builds a ProgramsViewModel for Koin, resolving its single dependency from the scope by inferred
 * type and ignoring parameters.
 */
package app.di2

import app.programs.viewmodel.ProgramsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProgramsViewModelFactory : (Scope, ParametersHolder) -> ProgramsViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProgramsViewModel =
        ProgramsViewModel(scope.get())
}
