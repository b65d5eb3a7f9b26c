/*
 * Koin definition producing GetSearchResultsUser on top of the SearchRepository resolved from the
 * scope, without reading any parameters from the holder.
 */
package com.evrinex.core.di

import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.interactor.GetSearchResultsUser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSearchResultsUserDefinition : (Scope, ParametersHolder) -> GetSearchResultsUser {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetSearchResultsUser =
        GetSearchResultsUser(scope.get<SearchRepository>())
}
