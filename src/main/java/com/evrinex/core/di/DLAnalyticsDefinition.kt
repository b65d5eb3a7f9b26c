/*
 * Supplies Koin with a new DLAnalytics, its single dependency fetched from the scope by inferred
 * type.
 */
package com.evrinex.core.di

import com.evrinex.core.analytics.interactor.DLAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DLAnalyticsDefinition : Function2<Scope, ParametersHolder, DLAnalytics> {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = DLAnalytics(
        scope.get()
    )

}
