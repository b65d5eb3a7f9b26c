/*
 * Builds a CommunityInteractors bundle of eight community use cases, each wrapping a
 * CommunitiesRepository taken from the Koin scope. Because the object is a (Scope,
 * ParametersHolder) function, it can be passed to a Koin module as the definition lambda, and Koin
 * runs it each time that definition is resolved.
 */
package com.evrinex.core.di

import com.evrinex.core.community.interactor.CommunityInteractors
import com.evrinex.core.community.interactor.GetAvailableCommunities
import com.evrinex.core.community.interactor.GetCommunityById
import com.evrinex.core.community.interactor.GetCommunityParticipationStatus
import com.evrinex.core.community.interactor.GetCommunityTabs
import com.evrinex.core.community.interactor.GetMyCommunities
import com.evrinex.core.community.interactor.GetUsersCommunities
import com.evrinex.core.community.interactor.JoinCommunity
import com.evrinex.core.community.interactor.LeaveCommunity
import com.evrinex.core.community.repository.CommunitiesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for [CommunityInteractors].
 */
internal object CommunityInteractorsDefinition : (Scope, ParametersHolder) -> CommunityInteractors {
    /**
     * Arguments bind by position, so their order must follow the CommunityInteractors constructor.
     * The repository is looked up eight times per call, once for each use case. A missing
     * CommunitiesRepository registration makes Koin's get throw before anything is returned.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = CommunityInteractors(
        GetCommunityById(
            scope.get<CommunitiesRepository>()
        ),
        GetAvailableCommunities(
            scope.get<CommunitiesRepository>()
        ),
        GetCommunityParticipationStatus(
            scope.get<CommunitiesRepository>()
        ),
        GetMyCommunities(
            scope.get<CommunitiesRepository>()
        ),
        GetUsersCommunities(
            scope.get<CommunitiesRepository>()
        ),
        JoinCommunity(
            scope.get<CommunitiesRepository>()
        ),
        LeaveCommunity(
            scope.get<CommunitiesRepository>()
        ),
        GetCommunityTabs(
            scope.get<CommunitiesRepository>()
        )
    )
}
