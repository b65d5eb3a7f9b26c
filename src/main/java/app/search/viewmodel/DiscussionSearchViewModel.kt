/*
 * Runs a discussion search for the current page inside viewModelScope and appends the results to
 * the items list shared through CommonSearchDetailViewModel, publishing Loading, Completed or
 * Error through searchState.
 */
package app.search.viewmodel

import androidx.lifecycle.viewModelScope
import app.resource.Resource
import app.search.SearchItem
import com.evrinex.core.analytics.interactor.SearchAnalytics
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.search.interactor.GetSearchResultsDiscussion
import kotlinx.coroutines.launch

class DiscussionSearchViewModel(
    private val getSearchResultsDiscussion: GetSearchResultsDiscussion,
    searchAnalytics: SearchAnalytics
) : CommonSearchDetailViewModel(searchAnalytics) {

    /**
     * With withLoading false the previous state stays visible until the result arrives, as when
     * loading a further page.
     */
    override fun search(query: String, withLoading: Boolean) = viewModelScope.launch {
        if (withLoading) searchState.value = Resource.Loading

        searchState.value =
            when (val result = getSearchResultsDiscussion(query, page)) {
                is ExecutionResult.Success -> {
                    // The query is stored only on success, so a failed call leaves the last good
                    // query in place.
                    this@DiscussionSearchViewModel.query = query
                    items.removeAll { it.isLoader }
                    items.addAll(result.data.items.map { SearchItem.DiscussionSearchItem(discussion = it) })

                    hasReachedEnd = result.data.items.isEmpty()
                    if (!hasReachedEnd) items.add(SearchItem.DiscussionSearchItem(isLoader = true))
                    Resource.Completed(items.map { it.copy() })
                }
                is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse ?: "")
                is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage ?: "")
            }
    }
}
