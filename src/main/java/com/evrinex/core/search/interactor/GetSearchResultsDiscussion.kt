package com.evrinex.core.search.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.model.SearchResultDiscussion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetSearchResultsDiscussion(
    private val repository: SearchRepository
) {

    /**
     * Fetches discussion search results from the repository for the given [searchQuery] and [page].
     */
    suspend operator fun invoke(searchQuery: String, page: Int): ExecutionResult<SearchResultDiscussion> {
        // Switches to the IO dispatcher for the repository call, so invoking from the main thread
        // only suspends the caller.
        return withContext(Dispatchers.IO) {
            repository.searchDiscussion(searchQuery, page)
        }
    }
}
