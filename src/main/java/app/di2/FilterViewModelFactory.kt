/*
 * Returns a new FilterViewModel from its no-argument constructor; Koin's scope and parameters are
 * not consulted.
 */
package app.di2

import filterselector.FilterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FilterViewModelFactory : Function2<Scope, ParametersHolder, FilterViewModel> {

  override operator fun invoke(scope: Scope, parameter: ParametersHolder) = FilterViewModel()
}
