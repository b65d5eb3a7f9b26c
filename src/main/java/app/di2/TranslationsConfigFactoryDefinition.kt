package app.di2

import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import legal.LegalLinksBuilder
import org.koin.core.scope.Scope

object TranslationsConfigFactoryDefinition : (Scope, gj.a_2) -> LegalLinksBuilder {
    override fun invoke(scope: Scope, params: gj.a_2): LegalLinksBuilder {
        val translations: TranslationsManager = scope.get()
        val configuration: ConfigurationsManager = scope.get()

        // Both managers are looked up on every call, and each call returns a new
        // LegalLinksBuilder.
        return LegalLinksBuilder(translations, configuration)
    }
}
