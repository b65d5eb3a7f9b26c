/*
 * Builds SalesScriptAnalytics for Koin, with its single constructor argument resolved from the
 * scope.
 */
package com.evrinex.core.di

import com.evrinex.core.analytics.interactor.SalesScriptAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalesScriptAnalyticsDefinition : Function2<Scope, ParametersHolder, SalesScriptAnalytics> {

    /**
     * Injection-time parameters are not used.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = SalesScriptAnalytics(
        scope.get()
    )
}
