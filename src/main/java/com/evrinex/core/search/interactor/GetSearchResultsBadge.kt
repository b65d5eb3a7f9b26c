package com.evrinex.core.search.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.model.SearchResultBadge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetSearchResultsBadge(
    private val repository: SearchRepository
) {

    /**
     * Fetches badge search results from the repository for the given [searchQuery] and [page].
     */
    suspend operator fun invoke(searchQuery: String, page: Int): ExecutionResult<SearchResultBadge> {
        // Moves the repository call onto the IO dispatcher, so the calling coroutine suspends
        // instead of blocking its thread.
        return withContext(Dispatchers.IO) {
            repository.searchBadge(searchQuery, page)
        }
    }
}
