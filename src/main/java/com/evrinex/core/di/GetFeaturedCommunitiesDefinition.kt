/*
 * Registers GetFeaturedCommunities apart from the CommunityInteractors bundle, which does not
 * include it. Code that needs only featured communities can inject it with its own
 * CommunitiesRepository lookup.
 */
package com.evrinex.core.di

import com.evrinex.core.community.interactor.GetFeaturedCommunities
import com.evrinex.core.community.repository.CommunitiesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for [GetFeaturedCommunities].
 */
internal object GetFeaturedCommunitiesDefinition : (Scope, ParametersHolder) -> GetFeaturedCommunities {
    override fun invoke(scope: Scope, params: ParametersHolder) = GetFeaturedCommunities(
        scope.get<CommunitiesRepository>()
    )
}
