/*
 * Fetches one page of feed items for an optional user and a list of types. The repository call
 * runs on the IO dispatcher, and an empty types list is passed through as is.
 */
package com.evrinex.core.feed.interactor

import com.evrinex.core.feed.repository.FeedRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetFeedItems(private val feedRepository: FeedRepository) {
    suspend operator fun invoke(
        userId: Long?, page: Int, types: List<String> = emptyList()
    ) = withContext(Dispatchers.IO) {
        feedRepository.fetchFeedItems(
            userId, page, types
        )
    }
}
