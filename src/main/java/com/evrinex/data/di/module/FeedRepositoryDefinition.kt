/*
 * Koin factory for FeedRepository: invoke resolves EvrinexService from the scope, wraps it in
 * FeedRepositoryImpl and returns it as the FeedRepository interface, so callers see only the
 * interface type.
 */
package com.evrinex.data.di.module

import com.evrinex.core.feed.repository.FeedRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.feed.repository.FeedRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeedRepositoryDefinition : (Scope, ParametersHolder) -> FeedRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): FeedRepository {
        // Only EvrinexService is injected; FeedRepositoryImpl receives it under the feedService
        // name.
        return FeedRepositoryImpl(
            service = scope.get<EvrinexService>()
        )
    }
}
