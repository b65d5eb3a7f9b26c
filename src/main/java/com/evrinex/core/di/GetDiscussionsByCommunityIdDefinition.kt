/*
 * Supplies Koin with GetDiscussionsByCommunityId, built from a single dependency looked up in the
 * scope.
 */
package com.evrinex.core.di

import com.evrinex.core.discussions.interactor.GetDiscussionsByCommunityId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetDiscussionsByCommunityIdDefinition :
    Function2<Scope, ParametersHolder, GetDiscussionsByCommunityId> {
    /**
     * Nothing from parameters reaches the constructor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetDiscussionsByCommunityId {
        return GetDiscussionsByCommunityId(scope.get())
    }
}
