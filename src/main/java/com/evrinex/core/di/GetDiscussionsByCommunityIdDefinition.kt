package com.evrinex.core.di

import com.evrinex.core.discussions.interactor.GetDiscussionsByCommunityId
import gj.a_2
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * parameters is ignored; GetDiscussionsByCommunityId's dependency comes from scope, resolved by
 * its type.
 */
internal object GetDiscussionsByCommunityIdDefinition :
    Function2<Scope, a_2, GetDiscussionsByCommunityId> {
    override fun invoke(scope: Scope, parameters: a_2): GetDiscussionsByCommunityId {
        return GetDiscussionsByCommunityId(scope.get())
    }
}
