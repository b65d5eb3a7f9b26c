/*
 * Creates a LanguagesViewModel from six scoped dependencies: the DBCleaner, ProfileInteractors and
 * NavigationManager, alongside the language, translation and configuration lookups. Injection
 * parameters are ignored.
 */
package app.di2

import app.account.LanguagesViewModel
import com.evrinex.core.config.usecase.GetConfigurationUseCase
import com.evrinex.core.language.interactor.GetLanguages
import com.evrinex.core.profile.interactor.ProfileInteractors
import com.evrinex.data.common.cache.DBCleaner
import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.core.parameter.ParametersHolder
import app.navigation.manager.NavigationManager
import org.koin.core.scope.Scope

object LanguagesViewModelFactory : Function2<Scope, ParametersHolder, LanguagesViewModel> {

  override operator fun invoke(scope: Scope, parameter: ParametersHolder): LanguagesViewModel {
    // Each argument is resolved by type through scope.get, so the view model receives whatever
    // instance the scope's definition yields, and that instance is shared if the definition is a
    // single.
    return LanguagesViewModel(
      dbCleaner = scope.get<DBCleaner>(),
      translationsManager = scope.get<TranslationsManager>(),
      getLanguages = scope.get<GetLanguages>(),
      profileInteractors = scope.get<ProfileInteractors>(),
      navigationManager = scope.get<NavigationManager>(),
      getConfiguration = scope.get<GetConfigurationUseCase>()
    )
  }
}
