/*
 * Fetches one page of discussions for a list of community ids by delegating to the repository on
 * the IO dispatcher.
 */
package com.evrinex.core.discussions.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.core.discussions.repository.DiscussionsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Get available discussions
 */
class GetAvailableDiscussions(private val repository: DiscussionsRepository) {
    /**
     * How page numbers count and how an empty communities list is handled is left to the
     * repository; its result is returned as is.
     */
    suspend fun execute(
        page: Int,
        communities: List<Long>,
    ): ExecutionResult<List<Discussion>> =
        withContext(
            Dispatchers.IO
        ) { repository.getAvailableDiscussions(page, communities) }
}
