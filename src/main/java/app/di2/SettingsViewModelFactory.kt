/*
 * Builds a SettingsViewModel from TranslationsManager, GetLanguages and GetNotificationConfig
 * resolved in the Koin scope, without reading any injection parameters.
 */
package app.di2

import app.account.SettingsViewModel
import com.evrinex.core.language.interactor.GetLanguages
import com.evrinex.core.settings.usecase.GetNotificationConfig
import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SettingsViewModelFactory : Function2<Scope, ParametersHolder, SettingsViewModel> {

  override operator fun invoke(scope: Scope, parameter: ParametersHolder): SettingsViewModel {
    // Resolution follows argument order, so if a definition is missing, scope.get throws before
    // the later dependencies are looked up.
    return SettingsViewModel(
      translationsManager = scope.get<TranslationsManager>(),
      getLanguages = scope.get<GetLanguages>(),
      getNotificationConfig = scope.get<GetNotificationConfig>()
    )
  }
}
