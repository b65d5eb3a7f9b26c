/*
 * Creates a BadgeViewModel from the scope's GetBadges, GetSingleBadge and TranslationsManager
 * definitions, ignoring any parameters passed at injection time.
 */
package app.di2

import app.badge.viewmodel.BadgeViewModel
import com.evrinex.core.badge.interactor.GetBadges
import com.evrinex.core.badge.interactor.GetSingleBadge
import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BadgeViewModelFactory : Function2<Scope, ParametersHolder, BadgeViewModel> {

  override operator fun invoke(scope: Scope, parameter: ParametersHolder): BadgeViewModel {
    // Dependencies resolve top to bottom, and a missing definition makes scope.get throw, so no
    // view model is created.
    return BadgeViewModel(
      getBadges = scope.get<GetBadges>(),
      getSingleBadge = scope.get<GetSingleBadge>(),
      translationsManager = scope.get<TranslationsManager>()
    )
  }
}
