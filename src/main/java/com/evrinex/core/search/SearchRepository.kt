/*
 * Search entry points: search returns a list of mixed previews for a query with no page, while
 * each typed search takes a query and a page and returns that type's result object.
 */
package com.evrinex.core.search

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.search.model.SearchResultBadge
import com.evrinex.core.search.model.SearchResultCommunity
import com.evrinex.core.search.model.SearchResultDiscussion
import com.evrinex.core.search.model.SearchResultDocument
import com.evrinex.core.search.model.SearchResultFAQ
import com.evrinex.core.search.model.SearchResultPreview
import com.evrinex.core.search.model.SearchResultUser
import com.evrinex.core.search.model.SearchResultUserTask

interface SearchRepository {
    fun search(searchQuery: String): ExecutionResult<List<SearchResultPreview>>
    fun searchBadge(searchQuery: String, page: Int): ExecutionResult<SearchResultBadge>
    fun searchCommunity(searchQuery: String, page: Int): ExecutionResult<SearchResultCommunity>
    fun searchDiscussion(searchQuery: String, page: Int): ExecutionResult<SearchResultDiscussion>
    fun searchDocument(searchQuery: String, page: Int): ExecutionResult<SearchResultDocument>
    fun searchFAQ(searchQuery: String, page: Int): ExecutionResult<SearchResultFAQ>
    fun searchUser(searchQuery: String, page: Int): ExecutionResult<SearchResultUser>
    /**
     * Unlike the other paged searches, user tasks come back as a plain list rather than one result
     * object.
     */
    fun searchUserTask(searchQuery: String, page: Int): ExecutionResult<List<SearchResultUserTask>>
}
