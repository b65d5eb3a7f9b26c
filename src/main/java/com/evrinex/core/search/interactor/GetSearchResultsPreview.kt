/*
 * Runs the repository's unpaged preview search on the IO dispatcher and hands its ExecutionResult
 * back unchanged to the suspending caller.
 */
package com.evrinex.core.search.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.model.SearchResultPreview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetSearchResultsPreview(
    private val repository: SearchRepository
) {

    /**
     * Fetches search result previews from the repository for the given [searchQuery].
     */
    suspend operator fun invoke(searchQuery: String): ExecutionResult<List<SearchResultPreview>> {
        // withContext suspends the caller until the repository call finishes, then resumes on the
        // caller's own dispatcher.
        return withContext(Dispatchers.IO) {
            repository.search(searchQuery)
        }
    }
}
