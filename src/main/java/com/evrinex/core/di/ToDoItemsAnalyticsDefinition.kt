package com.evrinex.core.di

import com.evrinex.core.analytics.interactor.ToDoItemsAnalytics
import gj.a_2
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object ToDoItemsAnalyticsDefinition : Function2<Scope, a_2, ToDoItemsAnalytics> {

    override fun invoke(
        scope: Scope,
        parameters: a_2
    ) = ToDoItemsAnalytics(
        scope.get()
    )
}
