/*
 * Builds an AnalyticsRuntimeCache for Koin and needs nothing from the scope.
 */
package com.evrinex.data.di.module

import com.evrinex.data.analytics.AnalyticsRuntimeCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnalyticsRuntimeCacheDefinition : Function2<Scope, ParametersHolder, AnalyticsRuntimeCache> {
    /**
     * Both arguments are ignored, and each call constructs a new cache.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AnalyticsRuntimeCache =
        AnalyticsRuntimeCache()
}
