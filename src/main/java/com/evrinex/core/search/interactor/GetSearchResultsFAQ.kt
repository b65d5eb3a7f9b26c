package com.evrinex.core.search.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.model.SearchResultFAQ
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetSearchResultsFAQ(
    private val repository: SearchRepository
) {

    /**
     * Fetches FAQ search results from the repository for the given [searchQuery] and [page].
     */
    suspend operator fun invoke(searchQuery: String, page: Int): ExecutionResult<SearchResultFAQ> {
        // The repository call is moved to the IO dispatcher, so the calling coroutine suspends
        // rather than blocking its thread.
        return withContext(Dispatchers.IO) {
            repository.searchFAQ(searchQuery, page)
        }
    }
}
