package com.evrinex.core.search.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.model.SearchResultCommunity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetSearchResultsCommunity(
    private val repository: SearchRepository
) {

    /**
     * Fetches community search results from the repository for the given [searchQuery] and [page].
     */
    suspend operator fun invoke(searchQuery: String, page: Int): ExecutionResult<SearchResultCommunity> {
        // The repository call runs on the IO dispatcher; a caller on the main thread suspends here
        // rather than blocking.
        return withContext(Dispatchers.IO) {
            repository.searchCommunity(searchQuery, page)
        }
    }
}
