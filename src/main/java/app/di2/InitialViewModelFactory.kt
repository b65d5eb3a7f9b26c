/*
 * Wires the InitialViewModel with nine collaborators covering configuration, translation
 * catalogue, sign-in, user details, navigation and languages, all fetched from the current Koin
 * scope. Nothing is read from the ParametersHolder, so callers cannot override any of them at
 * injection time.
 */
package app.di2

import com.evrinex.core.auth.defaultAuth.interactor.DefaultSignIn
import com.evrinex.core.config.usecase.GetConfigurationUseCase
import com.evrinex.core.language.interactor.GetLanguages
import com.evrinex.core.navigation.interactor.GetNavigationItems
import com.evrinex.core.translate.usecase.GetCatalogueUseCase
import com.evrinex.core.user.interactor.GetMyDetailsUseCase
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.UserDataManager
import org.koin.core.parameter.ParametersHolder
import app.presentation.InitialViewModel
import org.koin.core.scope.Scope

object InitialViewModelFactory :
  Function2<Scope, ParametersHolder, InitialViewModel> {

  /**
   * Arguments are named, so their order here only sets the order of resolution. DefaultSignIn is
   * supplied as sendAuthRequest, and the first unregistered type aborts construction.
   */
  override operator fun invoke(scope: Scope, parameter: ParametersHolder) = InitialViewModel(
    getConfiguration = scope.get<GetConfigurationUseCase>(),
    getCatalogue = scope.get<GetCatalogueUseCase>(),
    sendAuthRequest = scope.get<DefaultSignIn>(),
    getMyDetails = scope.get<GetMyDetailsUseCase>(),
    userManager = scope.get<UserDataManager>(),
    getNavigationItems = scope.get<GetNavigationItems>(),
    configurationManager = scope.get<ConfigurationsManager>(),
    getLanguages = scope.get<GetLanguages>(),
    translationsManager = scope.get<TranslationsManager>()
  )
}
