package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import widgets.CategoryWidgetViewModel

/**
 * Takes no dependencies; each call builds a new CategoryWidgetViewModel.
 */
internal object CategoryWidgetViewModelDefinition : (Scope, ParametersHolder) -> CategoryWidgetViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        CategoryWidgetViewModel()
}
