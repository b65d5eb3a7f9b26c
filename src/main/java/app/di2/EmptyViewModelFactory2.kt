package app.di2

import filterselector.FilterViewModel
import gj.a_2
import org.koin.core.scope.Scope

object EmptyViewModelFactory2 : Function2<Scope, a_2, FilterViewModel> {

  /**
   * Needs no dependencies, so this definition never fails a scope lookup.
   */
  override operator fun invoke(scope: Scope, parameter: a_2) = FilterViewModel()
}
