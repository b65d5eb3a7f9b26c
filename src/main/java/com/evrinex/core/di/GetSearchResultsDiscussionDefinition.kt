/*
 * Koin definition that constructs GetSearchResultsDiscussion from the SearchRepository resolved in
 * the scope; the parameters supplied by Koin are not consulted.
 */
package com.evrinex.core.di

import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.interactor.GetSearchResultsDiscussion
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSearchResultsDiscussionDefinition : (Scope, ParametersHolder) -> GetSearchResultsDiscussion {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetSearchResultsDiscussion =
        GetSearchResultsDiscussion(scope.get<SearchRepository>())
}
