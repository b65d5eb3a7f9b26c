/*
 * Builds a standalone GetFeedItems over the scope's FeedRepository, separate from the one
 * constructed inside FeedInteractorsDefinition.
 */
package com.evrinex.core.di

import com.evrinex.core.feed.interactor.GetFeedItems
import com.evrinex.core.feed.repository.FeedRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for [GetFeedItems].
 */
internal object GetFeedItemsDefinition : (Scope, ParametersHolder) -> GetFeedItems {
    override fun invoke(scope: Scope, params: ParametersHolder) = GetFeedItems(
        scope.get<FeedRepository>()
    )
}
