/*
 * Builds a DLFilePickViewModel from three dependencies resolved by type and a String that is
 * looked up by the "baseUrl" qualifier, which picks the String definition to use.
 */
package app.di2

import com.evrinex.core.oppmansalesscript.interactor.LoadScriptsDLItems
import com.evrinex.core.tag.interactor.GetTagsUseCase
import com.evrinex.data.translate.manager.TranslationsManager
import zaldenix.DLFilePickViewModel
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object DLFilePickViewModelDefinition : (Scope, ParametersHolder) -> DLFilePickViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): DLFilePickViewModel {
        // The explicit local types decide which definition each get() resolves.
        val getScripts: LoadScriptsDLItems = scope.get()
        val loadDLTags: GetTagsUseCase = scope.get()
        val translations: TranslationsManager = scope.get()
        // String definition registered under the "baseUrl" qualifier
        val baseUrl: String = scope.get(named("baseUrl"))

        // Arguments are positional, so their order must match the constructor's parameter order.
        return DLFilePickViewModel(
            getScripts,
            loadDLTags,
            translations,
            baseUrl
        )
    }
}
