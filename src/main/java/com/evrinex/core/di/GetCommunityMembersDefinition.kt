package com.evrinex.core.di

import com.evrinex.core.members.interactor.GetCommunityMembers
import gj.a_2
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * parameters unused; GetCommunityMembers's one dependency is looked up in scope.
 */
internal object GetCommunityMembersDefinition : Function2<Scope, a_2, GetCommunityMembers> {

    override fun invoke(scope: Scope, parameters: a_2) = GetCommunityMembers(
        scope.get()
    )
}
