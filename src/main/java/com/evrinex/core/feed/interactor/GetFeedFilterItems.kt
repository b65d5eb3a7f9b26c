/*
 * Loads the feed filter options from the repository. The call runs on the IO dispatcher, so a
 * coroutine on the main thread can await it without blocking.
 */
package com.evrinex.core.feed.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.feed.refactor.model.FeedFilterItem
import com.evrinex.core.feed.repository.FeedRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetFeedFilterItems(private val feedRepository: FeedRepository) {
    suspend fun execute(): ExecutionResult<List<FeedFilterItem>> = withContext(Dispatchers.IO) {
        feedRepository.getFeedFilterItems()
    }
}
