/*
 * Loads one page of user results for a query and appends its users to the inherited item list as
 * user items. While more pages may follow, a loader placeholder stays at the end of the list.
 */
package app.search.viewmodel

import androidx.lifecycle.viewModelScope
import app.resource.Resource
import app.search.SearchItem
import com.evrinex.core.analytics.interactor.SearchAnalytics
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.search.interactor.GetSearchResultsUser
import kotlinx.coroutines.launch

class UserSearchViewModel(
    private val getSearchResultsUser: GetSearchResultsUser,
    searchAnalytics: SearchAnalytics,
) : CommonSearchDetailViewModel(searchAnalytics) {

    override fun search(query: String, withLoading: Boolean) = viewModelScope.launch {
        if (withLoading) searchState.value = Resource.Loading
        searchState.value = when (val result = getSearchResultsUser(query, page)) {
            is ExecutionResult.Success -> {
                // Only success updates query and items; errors leave them and hasReachedEnd as
                // they were.
                this@UserSearchViewModel.query = query
                // Drop the previous page's loader before appending results
                items.removeAll { it.isLoader }
                items.addAll(result.data.items.map {
                    SearchItem.UserSearchItem(
                        user = it
                    )
                })
                // A page with no users marks the end, so the loader is not added back.
                hasReachedEnd = result.data.items.isEmpty()
                if (!hasReachedEnd)
                    items.add(
                        SearchItem.DocumentSearchItem(
                            isLoader = true
                        )
                    )
                // Emits a new list built from copies of the items, so later changes to items do
                // not alter the published list.
                Resource.Completed(items.map { it.copy() })
            }
            is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse ?: "")
            is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage ?: "")
        }
    }
}
