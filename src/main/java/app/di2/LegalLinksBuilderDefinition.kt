/*
 * Builds a LegalLinksBuilder from the translations and configuration managers, both resolved by
 * type from the scope.
 */
package app.di2

import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import legal.LegalLinksBuilder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object LegalLinksBuilderDefinition : (Scope, ParametersHolder) -> LegalLinksBuilder {
    override fun invoke(scope: Scope, params: ParametersHolder): LegalLinksBuilder {
        val translations: TranslationsManager = scope.get()
        val configuration: ConfigurationsManager = scope.get()

        // Translations come first and configuration second, matching the builder's positional
        // constructor parameters.
        return LegalLinksBuilder(translations, configuration)
    }
}
