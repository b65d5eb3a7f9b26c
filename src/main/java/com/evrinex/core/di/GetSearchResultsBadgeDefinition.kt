/*
 * Koin definition producing GetSearchResultsBadge from the scope's SearchRepository; resolution
 * fails if no SearchRepository is registered, and parameters are ignored.
 */
package com.evrinex.core.di

import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.interactor.GetSearchResultsBadge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSearchResultsBadgeDefinition : (Scope, ParametersHolder) -> GetSearchResultsBadge {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetSearchResultsBadge =
        GetSearchResultsBadge(scope.get<SearchRepository>())
}
