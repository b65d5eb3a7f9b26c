/*
 * Produces a standalone GetOwnFeed over FeedRepository, distinct from the GetOwnFeed that
 * FeedInteractorsDefinition places in its bundle.
 */
package com.evrinex.core.di

import com.evrinex.core.feed.interactor.GetOwnFeed
import com.evrinex.core.feed.repository.FeedRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for [GetOwnFeed].
 */
internal object GetOwnFeedDefinition : (Scope, ParametersHolder) -> GetOwnFeed {
    override fun invoke(scope: Scope, params: ParametersHolder) = GetOwnFeed(
        scope.get<FeedRepository>()
    )
}
