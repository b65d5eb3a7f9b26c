package com.evrinex.core.di

import com.evrinex.core.analytics.interactor.TimeAnalytics
import com.evrinex.core.analytics.repository.EvrinexAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for [TimeAnalytics].
 */
internal object TimeAnalyticsDefinition : (Scope, ParametersHolder) -> TimeAnalytics {
    /**
     * TimeAnalytics shares the EvrinexAnalytics dependency with BadgeAnalytics and
     * YanbalAnalytics, resolved fresh on every call.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = TimeAnalytics(
        scope.get<EvrinexAnalytics>()
    )
}
