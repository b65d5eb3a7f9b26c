/*
 * Provides a standalone GetFeedFilterItems on FeedRepository. FeedInteractorsDefinition constructs
 * its own copy, so the two never share an instance.
 */
package com.evrinex.core.di

import com.evrinex.core.feed.interactor.GetFeedFilterItems
import com.evrinex.core.feed.repository.FeedRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for [GetFeedFilterItems].
 */
internal object GetFeedFilterItemsDefinition : (Scope, ParametersHolder) -> GetFeedFilterItems {
    override fun invoke(scope: Scope, params: ParametersHolder) = GetFeedFilterItems(
        scope.get<FeedRepository>()
    )
}
