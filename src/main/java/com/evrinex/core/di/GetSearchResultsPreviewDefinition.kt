/*
 * Koin definition that creates GetSearchResultsPreview from the scope's SearchRepository; it
 * ignores parameters, so every call yields the same kind of interactor.
 */
package com.evrinex.core.di

import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.interactor.GetSearchResultsPreview
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSearchResultsPreviewDefinition : (Scope, ParametersHolder) -> GetSearchResultsPreview {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetSearchResultsPreview =
        GetSearchResultsPreview(scope.get<SearchRepository>())
}
