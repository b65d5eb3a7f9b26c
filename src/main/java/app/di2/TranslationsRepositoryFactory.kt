package app.di2

import com.evrinex.data.translate.manager.TranslationsManager
import app.config.StyleTranslationProvider
import gj.a_2
import app.ncenter.presentation.NotificationListBuilder
import org.koin.core.scope.Scope

object TranslationsRepositoryFactory :
  Function2<Scope, a_2, NotificationListBuilder> {

  override operator fun invoke(scope: Scope, parameter: a_2) = NotificationListBuilder(
    styles = scope.get<StyleTranslationProvider.StyleMap<String, String>>(),
    translationsManager = scope.get<TranslationsManager>()
  )
}
