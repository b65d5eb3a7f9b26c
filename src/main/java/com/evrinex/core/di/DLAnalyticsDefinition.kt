package com.evrinex.core.di

import com.evrinex.core.analytics.interactor.DLAnalytics
import gj.a_2
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Builds DLAnalytics; throws when scope has no binding for its dependency.
 */
internal object DLAnalyticsDefinition : Function2<Scope, a_2, DLAnalytics> {

    override fun invoke(scope: Scope, parameters: a_2) = DLAnalytics(
        scope.get()
    )

}
