package com.evrinex.core.di

import com.evrinex.core.community.interactor.GetDiscussionCommunityFilters
import gj.a_2
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Builds GetDiscussionCommunityFilters; the constructor's parameter type picks which scope binding
 * is returned.
 */
internal object GetDiscussionCommunityFiltersDefinition :
    Function2<Scope, a_2, GetDiscussionCommunityFilters> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ) = GetDiscussionCommunityFilters(
        scope.get()
    )
}
