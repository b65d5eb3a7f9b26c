/*
 * Runs a paged user-task search on the IO dispatcher and hands the query and page straight to the
 * repository.
 */
package com.evrinex.core.search.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.model.SearchResultUserTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetSearchResultsUserTask(private val repository: SearchRepository) {
    suspend operator fun invoke(
        searchQuery: String,
        page: Int
    ): ExecutionResult<List<SearchResultUserTask>> = withContext(Dispatchers.IO) {
        // The repository's ExecutionResult, success or failure, is returned as is, with no
        // mapping.
        repository.searchUserTask(searchQuery, page)
    }
}
