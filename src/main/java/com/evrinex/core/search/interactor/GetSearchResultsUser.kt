package com.evrinex.core.search.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.model.SearchResultUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetSearchResultsUser(
    private val repository: SearchRepository
) {

    /**
     * Fetches user search results from the repository for the given [searchQuery] and [page].
     */
    suspend operator fun invoke(searchQuery: String, page: Int): ExecutionResult<SearchResultUser> {
        // Executes the repository call on the IO dispatcher; callers on the main thread suspend
        // here instead of blocking.
        return withContext(Dispatchers.IO) {
            repository.searchUser(searchQuery, page)
        }
    }
}
