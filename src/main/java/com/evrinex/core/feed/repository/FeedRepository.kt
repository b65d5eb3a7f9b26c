/*
 * Declares the feed data source: paged item lists for a nullable user id or through ownFeed,
 * optionally narrowed by type strings, plus the filter entries, each wrapped in ExecutionResult.
 */
package com.evrinex.core.feed.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.feed.refactor.model.FeedFilterItem
import com.evrinex.core.feed.refactor.model.FeedItem

interface FeedRepository {

    fun fetchFeedItems(
        userId: Long?, page: Int, types: List<String>?
    ): ExecutionResult<List<FeedItem>>

    fun ownFeed(page: Int, types: List<String>?): ExecutionResult<List<FeedItem>>

    fun getFeedFilterItems(): ExecutionResult<List<FeedFilterItem>>
}
