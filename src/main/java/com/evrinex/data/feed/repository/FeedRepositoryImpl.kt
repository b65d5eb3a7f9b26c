/*
 * Connects the service's feed endpoints to FeedRepository. Each method runs one service call
 * inside apiCall, then uses toResource to map every returned entity to its core model with
 * toModel.
 */
package com.evrinex.data.feed.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.feed.refactor.model.FeedFilterItem
import com.evrinex.core.feed.refactor.model.FeedItem
import com.evrinex.core.feed.repository.FeedRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall

class FeedRepositoryImpl(
    private val service: EvrinexService
) : FeedRepository {
    /**
     * The arguments pass to the service unchanged. Items are read from the response's
     * hydraCollection, so any other response fields are dropped.
     */
    override fun fetchFeedItems(
        userId: Long?,
        page: Int,
        types: List<String>?
    ): ExecutionResult<List<FeedItem>> =
        apiCall { service.getFeedItems(userId, page, types) }.toResource { collection ->
            collection.hydraCollection.map { item ->
                item.toModel()
            }
        }

    /**
     * This response is mapped directly as a list, with no hydraCollection wrapper.
     */
    override fun getFeedFilterItems(): ExecutionResult<List<FeedFilterItem>> =
        apiCall { service.getFeedFilterItems() }.toResource { collection ->
            collection.map { item ->
                item.toModel()
            }
        }

    /**
     * This maps results the same way as fetchFeedItems, but the service call takes no userId.
     */
    override fun ownFeed(
        page: Int,
        types: List<String>?
    ): ExecutionResult<List<FeedItem>> =
        apiCall { service.getOwnFeed(page, types) }.toResource { collection ->
            collection.hydraCollection.map { item ->
                item.toModel()
            }
        }
}
