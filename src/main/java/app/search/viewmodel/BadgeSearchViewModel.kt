/*
 * Runs badge searches for the shared paged search base. Each call fetches the current page,
 * appends the mapped badge rows to the shared item list and publishes a copy through searchState.
 * A trailing loader row marks that more pages may follow, and an empty page ends paging.
 */
package app.search.viewmodel

import androidx.lifecycle.viewModelScope
import app.resource.Resource
import app.search.SearchItem
import com.evrinex.core.analytics.interactor.SearchAnalytics
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.search.interactor.GetSearchResultsBadge
import kotlinx.coroutines.launch

class BadgeSearchViewModel(
    private val getSearchResultBadge: GetSearchResultsBadge,
    searchAnalytics: SearchAnalytics
) : CommonSearchDetailViewModel(searchAnalytics) {

    override fun search(query: String, withLoading: Boolean) = viewModelScope.launch {
        if (withLoading) {
            searchState.value = Resource.Loading
        }
        // Errors publish only a message, which defaults to empty, and leave items, query and
        // hasReachedEnd unchanged.
        searchState.value = when (val result = getSearchResultBadge(query, page)) {
            is ExecutionResult.Success -> {
                this@BadgeSearchViewModel.query = query
                // Drop the previous page's loading placeholder before appending
                items.removeAll { it.isLoader }
                items.addAll(
                    result.data.items.map { item ->
                        SearchItem.BadgeSearchItem(
                            badgeItem = item,
                        )
                    }
                )
                // An empty page ends paging: if page 4 returns no items, loadNextPage will not
                // request page 5.
                hasReachedEnd = result.data.items.isEmpty()
                if (!hasReachedEnd) {
                    items.add(SearchItem.BadgeSearchItem(isLoader = true))
                }

                // Publishes a new list, so later edits to items don't alter what observers already
                // received.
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
