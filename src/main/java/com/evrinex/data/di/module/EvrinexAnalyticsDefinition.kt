/*
 * Assembles EvrinexAnalyticsImpl from four scope dependencies: the Firebase Analytics client,
 * MatomoAnalytics, EvrinexService and AnalyticsRuntimeCache.
 */
package com.evrinex.data.di.module

import com.google.firebase.analytics.FirebaseAnalytics
import com.evrinex.core.analytics.repository.EvrinexAnalytics
import com.evrinex.data.EvrinexService
import com.evrinex.data.analytics.AnalyticsRuntimeCache
import com.evrinex.data.analytics.MatomoAnalytics
import com.evrinex.data.analytics.EvrinexAnalyticsImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EvrinexAnalyticsDefinition : Function2<Scope, ParametersHolder, EvrinexAnalytics> {
    /**
     * The arguments follow the constructor order, and any of the four gets throws here if its type
     * has no definition in the graph.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EvrinexAnalytics =
        EvrinexAnalyticsImpl(
            scope.get<FirebaseAnalytics>(),
            scope.get<MatomoAnalytics>(),
            scope.get<EvrinexService>(),
            scope.get<AnalyticsRuntimeCache>()
        )
}
