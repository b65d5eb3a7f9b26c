/*
 * Returns just the styles map of a StyleTranslationProvider built from the Android context,
 * ConfigurationsManager and TranslationsManager; this factory keeps no reference to the provider
 * itself.
 */
package app.di2

import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import app.config.StyleTranslationProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext

object StyleMapFactory :
  Function2<Scope, ParametersHolder, StyleTranslationProvider.StyleMap<String, String>> {

  override operator fun invoke(
    scope: Scope,
    parameter: ParametersHolder
  ): StyleTranslationProvider.StyleMap<String, String> {
    // The cast checks only the StyleMap class at runtime, because generic type arguments are
    // erased, so String keys and values are not verified here.
    return StyleTranslationProvider(
      context = scope.androidContext(),
      configurationManager = scope.get<ConfigurationsManager>(),
      translationManager = scope.get<TranslationsManager>()
    ).styles as StyleTranslationProvider.StyleMap<String, String>
  }
}
