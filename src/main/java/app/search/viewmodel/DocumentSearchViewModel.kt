/*
 * Follows the same flow as the discussion search, wrapping each document result as a
 * DocumentSearchItem in the shared items list.
 */
package app.search.viewmodel

import androidx.lifecycle.viewModelScope
import app.resource.Resource
import app.search.SearchItem
import com.evrinex.core.analytics.interactor.SearchAnalytics
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.search.interactor.GetSearchResultsDocument
import kotlinx.coroutines.launch

class DocumentSearchViewModel(
    private val getSearchResultsDocument: GetSearchResultsDocument,
    searchAnalytics: SearchAnalytics
) : CommonSearchDetailViewModel(searchAnalytics) {

    override fun search(query: String, withLoading: Boolean) = viewModelScope.launch {
        if (withLoading) searchState.value = Resource.Loading

        searchState.value =
            when (val result = getSearchResultsDocument(query, page)) {
                is ExecutionResult.Success -> {
                    this@DocumentSearchViewModel.query = query
                    // Every loader row is dropped before appending, so at most one loader stays
                    // and it sits at the end; for example 2 results plus a loader, then a page of
                    // 3, gives 5 results plus one new loader.
                    items.removeAll { it.isLoader }
                    items.addAll(result.data.items.map { SearchItem.DocumentSearchItem(dlItem = it) })

                    // An empty page ends paging: with 5 results and an empty reply, no loader is
                    // added and hasReachedEnd becomes true.
                    hasReachedEnd = result.data.items.isEmpty()
                    if (!hasReachedEnd) items.add(SearchItem.DocumentSearchItem(isLoader = true))
                    Resource.Completed(items.map { it.copy() })
                }
                is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse ?: "")
                is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage ?: "")
            }
    }
}
