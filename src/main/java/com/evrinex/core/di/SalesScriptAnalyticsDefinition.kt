package com.evrinex.core.di

import com.evrinex.core.analytics.interactor.SalesScriptAnalytics
import gj.a_2
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * SalesScriptAnalytics gets its dependency from scope; the parameters argument is never read.
 */
internal object SalesScriptAnalyticsDefinition : Function2<Scope, a_2, SalesScriptAnalytics> {

    override fun invoke(
        scope: Scope,
        parameters: a_2
    ) = SalesScriptAnalytics(
        scope.get()
    )
}
