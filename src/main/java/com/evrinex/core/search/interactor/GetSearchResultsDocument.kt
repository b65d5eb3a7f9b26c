package com.evrinex.core.search.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.model.SearchResultDocument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetSearchResultsDocument(
    private val repository: SearchRepository
) {

    /**
     * Fetches document search results from the repository for the given [searchQuery] and [page].
     */
    suspend operator fun invoke(searchQuery: String, page: Int): ExecutionResult<SearchResultDocument> {
        // Runs the lookup on the IO dispatcher; the caller suspends until the result is returned
        // and is never blocked.
        return withContext(Dispatchers.IO) {
            repository.searchDocument(searchQuery, page)
        }
    }
}
