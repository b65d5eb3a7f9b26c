package com.evrinex.core.di

import com.evrinex.core.analytics.interactor.WidgetsAnalytics
import gj.a_2
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * parameters is ignored; WidgetsAnalytics's one dependency is resolved from scope by type.
 */
internal object WidgetsAnalyticsDefinition : Function2<Scope, a_2, WidgetsAnalytics> {

    override fun invoke(
        scope: Scope,
        parameters: a_2
    ) = WidgetsAnalytics(
        scope.get()
    )
}
