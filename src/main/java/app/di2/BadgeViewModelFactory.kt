package app.di2

import app.badge.viewmodel.BadgeViewModel
import com.evrinex.core.badge.interactor.GetBadges
import com.evrinex.core.badge.interactor.GetSingleBadge
import com.evrinex.data.translate.manager.TranslationsManager
import gj.a_2
import org.koin.core.scope.Scope

object BadgeViewModelFactory : Function2<Scope, a_2, BadgeViewModel> {

  override operator fun invoke(scope: Scope, parameter: a_2): BadgeViewModel {
    // Resolves GetBadges, GetSingleBadge and TranslationsManager in that order. The first missing
    // definition throws and aborts construction.
    return BadgeViewModel(
      getBadges = scope.get<GetBadges>(),
      getSingleBadge = scope.get<GetSingleBadge>(),
      translationsManager = scope.get<TranslationsManager>()
    )
  }
}
