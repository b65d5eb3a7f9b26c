/*
 * Koin definition function: given a scope, invoke returns a new TalroLiaViewModel on every call.
 */
package app.di2

import com.evrinex.data.translate.manager.TranslationsManager
import app.talrolia.TalroLiaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds TalroLiaViewModel. It depends only on TranslationsManager.
 */
internal object TalroLiaViewModelFactory : Function2<Scope, ParametersHolder, TalroLiaViewModel> {
    /**
     * params is ignored, and a missing TranslationsManager definition throws before construction.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TalroLiaViewModel {
        return TalroLiaViewModel(
            translationsManager = scope.get<TranslationsManager>(),
        )
    }
}
