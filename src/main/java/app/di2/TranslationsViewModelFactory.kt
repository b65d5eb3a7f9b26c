package app.di2

import com.evrinex.data.translate.manager.TranslationsManager
import app.talrolia.TalroLiaViewModel
import kotlin.jvm.functions.Function2
import gj.a_2
import org.koin.core.scope.Scope

/**
 * This builds TalroLiaViewModel, whatever the name says. It depends only on TranslationsManager.
 */
internal object TranslationsViewModelFactory : Function2<Scope, a_2, TalroLiaViewModel> {
    override fun invoke(scope: Scope, params: a_2): TalroLiaViewModel {
        return TalroLiaViewModel(
            translations = scope.get<TranslationsManager>(),
        )
    }
}
