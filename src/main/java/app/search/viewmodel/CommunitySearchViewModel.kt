/*
 * Runs community searches for the shared paged search base. The current page is fetched, its
 * results become community rows appended to the shared list, and a copy is published through
 * searchState. While results keep coming a loader row sits at the end, and the first empty page
 * ends paging.
 */
package app.search.viewmodel

import androidx.lifecycle.viewModelScope
import app.resource.Resource
import app.search.SearchItem
import com.evrinex.core.analytics.interactor.SearchAnalytics
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.search.interactor.GetSearchResultsCommunity
import kotlinx.coroutines.launch

class CommunitySearchViewModel(
    private val getSearchResultsCommunity: GetSearchResultsCommunity,
    searchAnalytics: SearchAnalytics,
) : CommonSearchDetailViewModel(searchAnalytics) {

    override fun search(query: String, withLoading: Boolean) = viewModelScope.launch {
        if (withLoading) {
            searchState.value = Resource.Loading
        }
        searchState.value = when (val result = getSearchResultsCommunity(query, page)) {
            is ExecutionResult.Success -> {
                // The query is stored only on success, so loadNextPage keeps paging the last query
                // that succeeded.
                this@CommunitySearchViewModel.query = query
                // Drop the previous page's loading placeholder before appending
                items.removeAll { it.isLoader }
                items.addAll(
                    result.data.items.map { item ->
                        SearchItem.CommunitySearchItem(
                            communityItem = item,
                        )
                    }
                )
                // For example, if page 3 comes back empty, no loader row is added and later
                // loadNextPage calls leave page at 3.
                hasReachedEnd = result.data.items.isEmpty()
                if (!hasReachedEnd) {
                    items.add(SearchItem.CommunitySearchItem(isLoader = true))
                }

                Resource.Completed(
                    items.map { item -> item.copy() }
                )
            }

            is ExecutionResult.ApiError -> Resource.Error(
                message = result.modifiedResponse ?: "",
            )

            is ExecutionResult.NetworkError -> Resource.Error(
                message = result.errorMessage ?: "",
            )
        }
    }
}
