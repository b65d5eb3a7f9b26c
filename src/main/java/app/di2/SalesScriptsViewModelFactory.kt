/*
 * Provides the SalesScriptsViewModel with LoadSalesScripts from the scope. Because this factory is
 * internal, it is visible only within its own module.
 */
package app.di2

import com.evrinex.core.oppmansalesscript.interactor.LoadSalesScripts
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.galvozo.SalesScriptsViewModel

internal object SalesScriptsViewModelFactory : Function2<Scope, ParametersHolder, SalesScriptsViewModel> {

    override operator fun invoke(scope: Scope, parameter: ParametersHolder): SalesScriptsViewModel {
        return SalesScriptsViewModel(loadSalesScripts = scope.get<LoadSalesScripts>())
    }
}
