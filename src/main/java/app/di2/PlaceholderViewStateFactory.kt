/*
 * Hands Koin a fresh PlaceholderViewState from its empty constructor; neither the scope nor the
 * parameters are used.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import task.viewmodel.PlaceholderViewState

object PlaceholderViewStateFactory : Function2<Scope, ParametersHolder, PlaceholderViewState> {

  override operator fun invoke(scope: Scope, parameter: ParametersHolder) = PlaceholderViewState()
}
