/*
 * Koin factory function that builds FilteredDiscussionsViewModel from the
 * GetDiscussionsByCommunityId use case found in the scope; runtime parameters are not read.
 */
package app.di2

import com.evrinex.core.discussions.interactor.GetDiscussionsByCommunityId
import app.discussion.details.FilteredDiscussionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds FilteredDiscussionsViewModel. GetDiscussionsByCommunityId is passed under the parameter
 * name discussions.
 */
internal object FilteredDiscussionsViewModelFactory : Function2<Scope, ParametersHolder, FilteredDiscussionsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): FilteredDiscussionsViewModel {
        // The use case is bound to the getDiscussionsByCommunityId argument and is looked up again
        // on every invocation.
        return FilteredDiscussionsViewModel(
            getDiscussionsByCommunityId = scope.get<GetDiscussionsByCommunityId>(),
        )
    }
}
