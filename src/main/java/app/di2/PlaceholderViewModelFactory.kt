package app.di2

import gj.a_2
import org.koin.core.scope.Scope
import task.viewmodel.PlaceholderViewState

object PlaceholderViewModelFactory : Function2<Scope, a_2, PlaceholderViewState> {

  /**
   * A new PlaceholderViewState per call, built without any scope lookups.
   */
  override operator fun invoke(scope: Scope, parameter: a_2) = PlaceholderViewState()
}
