/*
 * Searches FAQs the same way, turning each result into an FAQSearchItem that is appended to the
 * shared items list and published through searchState.
 */
package app.search.viewmodel

import androidx.lifecycle.viewModelScope
import app.resource.Resource
import app.search.SearchItem
import com.evrinex.core.analytics.interactor.SearchAnalytics
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.search.interactor.GetSearchResultsFAQ
import kotlinx.coroutines.launch

class FAQSearchViewModel(
    private val getSearchResultsFAQ: GetSearchResultsFAQ,
    searchAnalytics: SearchAnalytics
) : CommonSearchDetailViewModel(searchAnalytics) {

    override fun search(query: String, withLoading: Boolean) = viewModelScope.launch {
        if (withLoading) searchState.value = Resource.Loading

        // On ApiError or NetworkError a null message becomes an empty string, and items, query and
        // hasReachedEnd are left as they were.
        searchState.value =
            when (val result = getSearchResultsFAQ(query, page)) {
                is ExecutionResult.Success -> {
                    this@FAQSearchViewModel.query = query
                    items.removeAll { it.isLoader }
                    items.addAll(result.data.items.map { SearchItem.FAQSearchItem(faq = it) })

                    hasReachedEnd = result.data.items.isEmpty()
                    if (!hasReachedEnd) items.add(SearchItem.DocumentSearchItem(isLoader = true))
                    // The emitted value is a new list built from copy() of each item, kept apart
                    // from the mutable items list that later pages keep changing.
                    Resource.Completed(items.map { it.copy() })
                }
                is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse ?: "")
                is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage ?: "")
            }
    }
}
