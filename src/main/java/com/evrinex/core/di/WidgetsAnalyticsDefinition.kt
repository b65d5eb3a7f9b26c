/*
 * Builds WidgetsAnalytics for Koin from one dependency resolved out of the scope.
 */
package com.evrinex.core.di

import com.evrinex.core.analytics.interactor.WidgetsAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WidgetsAnalyticsDefinition : Function2<Scope, ParametersHolder, WidgetsAnalytics> {

    /**
     * scope.get() fails when that type has no binding.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = WidgetsAnalytics(
        scope.get()
    )
}
