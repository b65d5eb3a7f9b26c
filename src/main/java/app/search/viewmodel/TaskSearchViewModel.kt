/*
 * Loads one page of task results for a query and appends it to the inherited item list as task
 * items. While more pages may follow, a loader placeholder stays at the end of the list.
 */
package app.search.viewmodel

import androidx.lifecycle.viewModelScope
import app.resource.Resource
import app.search.SearchItem
import com.evrinex.core.analytics.interactor.SearchAnalytics
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.search.interactor.GetSearchResultsUserTask
import kotlinx.coroutines.launch

class TaskSearchViewModel(
    private val getSearchResultsUserTask: GetSearchResultsUserTask,
    searchAnalytics: SearchAnalytics,
) : CommonSearchDetailViewModel(searchAnalytics) {

    override fun search(query: String, withLoading: Boolean) = viewModelScope.launch {
        if (withLoading) searchState.value = Resource.Loading
        searchState.value = when (val result = getSearchResultsUserTask(query, page)) {
            is ExecutionResult.Success -> {
                // Only success updates query and items; errors leave them and hasReachedEnd as
                // they were.
                this@TaskSearchViewModel.query = query
                // Drop the previous page's loader before appending results
                items.removeAll { it.isLoader }
                items.addAll(result.data.map {
                    SearchItem.TaskSearchItem(
                        task = it
                    )
                })
                // An empty page marks the end, so the loader is not added back.
                hasReachedEnd = result.data.isEmpty()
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
