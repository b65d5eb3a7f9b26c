package app.di2

import com.evrinex.core.community.interactor.GetFeaturedCommunities
import gj.a_2
import org.koin.core.scope.Scope
import task.viewmodel.FeaturedCommunitiesViewModel

object FeaturedCommunitiesViewModelFactory :
  Function2<Scope, a_2, FeaturedCommunitiesViewModel> {

  override operator fun invoke(scope: Scope, parameter: a_2): FeaturedCommunitiesViewModel {
    // Passed positionally, so the constructor's first parameter must stay the
    // GetFeaturedCommunities dependency.
    return FeaturedCommunitiesViewModel(
      scope.get<GetFeaturedCommunities>()
    )
  }
}
