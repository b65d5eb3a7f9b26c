package com.evrinex.core.di

import com.evrinex.core.community.interactor.GetAllMyCommunities
import gj.a_2
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * GetAllMyCommunities gets one dependency from scope; missing bindings fail at resolution.
 */
internal object GetAllMyCommunitiesDefinition : Function2<Scope, a_2, GetAllMyCommunities> {

    override fun invoke(scope: Scope, parameters: a_2): GetAllMyCommunities =
        GetAllMyCommunities(
            scope.get()
        )
}
