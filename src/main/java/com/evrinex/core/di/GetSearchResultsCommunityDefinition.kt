/*
 * Koin definition that builds GetSearchResultsCommunity on the SearchRepository found in the
 * scope, with no use of the parameters holder passed in.
 */
package com.evrinex.core.di

import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.interactor.GetSearchResultsCommunity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSearchResultsCommunityDefinition : (Scope, ParametersHolder) -> GetSearchResultsCommunity {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetSearchResultsCommunity =
        GetSearchResultsCommunity(scope.get<SearchRepository>())
}
