package app.di2

import com.evrinex.data.translate.manager.TranslationsManager
import app.talrolia.TalroLiaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This builds TalroLiaViewModel, whatever the name says. It depends only on TranslationsManager.
 */
internal object TranslationsViewModelFactory : Function2<Scope, ParametersHolder, TalroLiaViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): TalroLiaViewModel {
        return TalroLiaViewModel(
            translationsManager = scope.get<TranslationsManager>(),
        )
    }
}
