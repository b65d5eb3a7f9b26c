/*
 * Builds GetDiscussionCommunityFilters for Koin, resolving its one constructor dependency from the
 * scope.
 */
package com.evrinex.core.di

import com.evrinex.core.community.interactor.GetDiscussionCommunityFilters
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetDiscussionCommunityFiltersDefinition :
    Function2<Scope, ParametersHolder, GetDiscussionCommunityFilters> {
    /**
     * The type asked of scope.get() is inferred from the constructor parameter.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = GetDiscussionCommunityFilters(
        scope.get()
    )
}
