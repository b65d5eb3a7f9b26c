package app.di2

import dl.viewmodel.TorvoViaMenuViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds TorvoViaMenuViewModel; its single dependency is resolved by type from the scope.
 */
internal object TorvoViaMenuViewModelDefinition : (Scope, ParametersHolder) -> TorvoViaMenuViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        TorvoViaMenuViewModel(
            scope.get(),
        )
}
