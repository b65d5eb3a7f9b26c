package com.evrinex.core.di

import com.evrinex.core.analytics.interactor.BadgeAnalytics
import com.evrinex.core.analytics.repository.EvrinexAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for [BadgeAnalytics].
 */
internal object BadgeAnalyticsDefinition : (Scope, ParametersHolder) -> BadgeAnalytics {
    /**
     * BadgeAnalytics shares the EvrinexAnalytics dependency with YanbalAnalytics and
     * TimeAnalytics, resolved fresh on every call.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = BadgeAnalytics(
        scope.get<EvrinexAnalytics>()
    )
}
