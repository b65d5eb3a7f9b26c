/*
 * Produces a FeaturedCommunitiesViewModel, passing GetFeaturedCommunities by position as its sole
 * constructor argument; no injection parameters are read.
 */
package app.di2

import com.evrinex.core.community.interactor.GetFeaturedCommunities
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import task.viewmodel.FeaturedCommunitiesViewModel

object FeaturedCommunitiesViewModelFactory :
  Function2<Scope, ParametersHolder, FeaturedCommunitiesViewModel> {

  override operator fun invoke(scope: Scope, parameter: ParametersHolder): FeaturedCommunitiesViewModel {
    // If GetFeaturedCommunities has no definition in this scope, scope.get throws here.
    return FeaturedCommunitiesViewModel(
      scope.get<GetFeaturedCommunities>()
    )
  }
}
