/*
 * Koin definition that builds GetAllMyCommunities from one scope-resolved dependency.
 */
package com.evrinex.core.di

import com.evrinex.core.community.interactor.GetAllMyCommunities
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetAllMyCommunitiesDefinition : Function2<Scope, ParametersHolder, GetAllMyCommunities> {

    /**
     * Each call builds a fresh instance, and the parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetAllMyCommunities =
        GetAllMyCommunities(
            scope.get()
        )
}
