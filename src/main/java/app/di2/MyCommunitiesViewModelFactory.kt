/*
 * Koin definition that builds MyCommunitiesViewModel from the scope's CommunityInteractors and
 * leaves parameters unread.
 */
package app.di2

import app.communities.MyCommunitiesViewModel
import com.evrinex.core.community.interactor.CommunityInteractors
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds MyCommunitiesViewModel. CommunityInteractors is passed under the parameter name
 * communityUseCase.
 */
internal object MyCommunitiesViewModelFactory : Function2<Scope, ParametersHolder, MyCommunitiesViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): MyCommunitiesViewModel {
        // CommunityInteractors goes into the argument named interactors, with a fresh lookup on
        // every call.
        return MyCommunitiesViewModel(
            interactors = scope.get<CommunityInteractors>(),
        )
    }
}
