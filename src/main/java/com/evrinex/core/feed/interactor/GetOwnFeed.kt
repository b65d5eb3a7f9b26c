/*
 * Fetches a page of the repository's own feed for the given types on the IO dispatcher. With
 * invoke, callers can call the instance like a function.
 */
package com.evrinex.core.feed.interactor

import com.evrinex.core.feed.repository.FeedRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetOwnFeed(private val feedRepository: FeedRepository) {
    suspend operator fun invoke(
        page: Int, types: List<String> = arrayListOf()
    ) = withContext(Dispatchers.IO) {
        feedRepository.ownFeed(
            page, types
        )
    }
}
