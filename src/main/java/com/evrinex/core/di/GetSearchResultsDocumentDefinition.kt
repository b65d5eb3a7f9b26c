/*
 * Koin definition producing GetSearchResultsDocument from the scope's SearchRepository, so the
 * interactor needs no caller-supplied parameters at all.
 */
package com.evrinex.core.di

import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.interactor.GetSearchResultsDocument
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSearchResultsDocumentDefinition : (Scope, ParametersHolder) -> GetSearchResultsDocument {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetSearchResultsDocument =
        GetSearchResultsDocument(scope.get<SearchRepository>())
}
