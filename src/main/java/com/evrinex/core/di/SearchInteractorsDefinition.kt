/*
 * Builds the search interactor bundle for Koin as a function from scope and parameters to
 * SearchInteractors, with the parameters left unused. It resolves SearchRepository from the scope
 * and gives it to eight interactors for badge, community, discussion, document, FAQ, preview, user
 * and user-task results.
 */
package com.evrinex.core.di

import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.interactor.GetSearchResultsBadge
import com.evrinex.core.search.interactor.GetSearchResultsCommunity
import com.evrinex.core.search.interactor.GetSearchResultsDiscussion
import com.evrinex.core.search.interactor.GetSearchResultsDocument
import com.evrinex.core.search.interactor.GetSearchResultsFAQ
import com.evrinex.core.search.interactor.GetSearchResultsPreview
import com.evrinex.core.search.interactor.GetSearchResultsUser
import com.evrinex.core.search.interactor.GetSearchResultsUserTask
import com.evrinex.core.search.interactor.SearchInteractors
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchInteractorsDefinition : (Scope, ParametersHolder) -> SearchInteractors {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchInteractors =
        SearchInteractors(
            GetSearchResultsBadge(scope.get<SearchRepository>()),
            GetSearchResultsCommunity(scope.get<SearchRepository>()),
            GetSearchResultsDiscussion(scope.get<SearchRepository>()),
            GetSearchResultsDocument(scope.get<SearchRepository>()),
            GetSearchResultsFAQ(scope.get<SearchRepository>()),
            GetSearchResultsPreview(scope.get<SearchRepository>()),
            GetSearchResultsUser(scope.get<SearchRepository>()),
            GetSearchResultsUserTask(scope.get<SearchRepository>())
        )
}
