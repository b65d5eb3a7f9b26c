/*
 * Assembles FeedInteractors from three feed use cases that all read through FeedRepository, so
 * callers can take one bundle instead of injecting each use case.
 */
package com.evrinex.core.di

import com.evrinex.core.feed.interactor.FeedInteractors
import com.evrinex.core.feed.interactor.GetFeedFilterItems
import com.evrinex.core.feed.interactor.GetFeedItems
import com.evrinex.core.feed.interactor.GetOwnFeed
import com.evrinex.core.feed.repository.FeedRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for [FeedInteractors].
 */
internal object FeedInteractorsDefinition : (Scope, ParametersHolder) -> FeedInteractors {
    /**
     * Arguments bind by position in this order: filter items, feed items, then own feed.
     * FeedRepository is fetched three times per call.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = FeedInteractors(
        GetFeedFilterItems(
            scope.get<FeedRepository>()
        ),
        GetFeedItems(
            scope.get<FeedRepository>()
        ),
        GetOwnFeed(
            scope.get<FeedRepository>()
        )
    )
}
