/*
 * Creates GetCommunityMembers for Koin, pulling its sole constructor argument from the scope by
 * type.
 */
package com.evrinex.core.di

import com.evrinex.core.members.interactor.GetCommunityMembers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCommunityMembersDefinition : Function2<Scope, ParametersHolder, GetCommunityMembers> {

    /**
     * Parameters stay unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetCommunityMembers(
        scope.get()
    )
}
