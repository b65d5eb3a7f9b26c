/*
 * Bundles the three feed use cases so callers can receive them as one dependency.
 */
package com.evrinex.core.feed.interactor

data class FeedInteractors(
    val getFeedFilterItems: GetFeedFilterItems,
    val getFeedItems: GetFeedItems,
    val getOwnFeed: GetOwnFeed
)
