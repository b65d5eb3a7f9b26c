/*
 * Koin definition that builds GetSearchResultsFAQ around the SearchRepository resolved from the
 * scope; the parameters holder goes unread.
 */
package com.evrinex.core.di

import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.interactor.GetSearchResultsFAQ
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSearchResultsFAQDefinition : (Scope, ParametersHolder) -> GetSearchResultsFAQ {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetSearchResultsFAQ =
        GetSearchResultsFAQ(scope.get<SearchRepository>())
}
