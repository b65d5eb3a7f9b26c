package com.evrinex.core.di

import com.evrinex.core.analytics.interactor.YanbalAnalytics
import com.evrinex.core.analytics.repository.EvrinexAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for [YanbalAnalytics].
 */
internal object YanbalAnalyticsDefinition : (Scope, ParametersHolder) -> YanbalAnalytics {
    /**
     * Each call builds a new YanbalAnalytics. Koin's get throws if EvrinexAnalytics is not
     * registered here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = YanbalAnalytics(
        scope.get<EvrinexAnalytics>()
    )
}
