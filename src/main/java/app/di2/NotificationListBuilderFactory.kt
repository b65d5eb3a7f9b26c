/*
 * Builds NotificationListBuilder for Koin from a string-to-string StyleMap and
 * TranslationsManager, both taken from the scope.
 */
package app.di2

import com.evrinex.data.translate.manager.TranslationsManager
import app.config.StyleTranslationProvider
import org.koin.core.parameter.ParametersHolder
import app.ncenter.presentation.NotificationListBuilder
import org.koin.core.scope.Scope

object NotificationListBuilderFactory :
  Function2<Scope, ParametersHolder, NotificationListBuilder> {

  /**
   * Koin keys definitions by class, so the String, String type arguments do not narrow this
   * StyleMap lookup.
   */
  override operator fun invoke(scope: Scope, parameter: ParametersHolder) = NotificationListBuilder(
    resourcesMap = scope.get<StyleTranslationProvider.StyleMap<String, String>>(),
    translationsManager = scope.get<TranslationsManager>()
  )
}
