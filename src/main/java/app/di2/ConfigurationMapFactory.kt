package app.di2

import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import app.config.StyleTranslationProvider
import gj.a_2
import org.koin.core.scope.Scope
import ui.b_2

object ConfigurationMapFactory :
  Function2<Scope, a_2, StyleTranslationProvider.StyleMap<String, String>> {

  override operator fun invoke(
    scope: Scope,
    parameter: a_2
  ): StyleTranslationProvider.StyleMap<String, String> {
    // The provider is built only to call getStyles and is then dropped. This definition yields the
    // style map itself.
    return StyleTranslationProvider(
      context = b_2.b(scope),
      configurationManager = scope.get<ConfigurationsManager>(),
      translationsManager = scope.get<TranslationsManager>()
    ).getStyles()
  }
}
