/*
 * Returns a new SimpleViewModel that takes no constructor arguments, so the scope and parameters
 * go unused.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ixtenia.ui.SimpleViewModel

internal object SimpleViewModelDefinition : (Scope, ParametersHolder) -> SimpleViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        SimpleViewModel()
}
