/*
 * Koin factory that produces a string-to-string TranslationMap. It builds a ConfigTranslations
 * helper from the Android context and the configuration and translation managers, then calls
 * buildTranslations on it.
 */
package app.di2

import app.config2.ConfigTranslations
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext

internal object TranslationMapFactory : Function2<Scope, ParametersHolder, ConfigTranslations.TranslationMap<String, String>> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): ConfigTranslations.TranslationMap<String, String> {
        // scope.androidContext() throws if Koin was started without an Android context. A new
        // ConfigTranslations helper is built on every call.
        return ConfigTranslations(
            context = scope.androidContext(),
            configurationManager = scope.get<ConfigurationsManager>(),
            translationManager = scope.get<TranslationsManager>(),
        ).buildTranslations() as ConfigTranslations.TranslationMap<String, String>
    }
}
