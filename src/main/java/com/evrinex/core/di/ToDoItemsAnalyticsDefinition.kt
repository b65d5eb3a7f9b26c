package com.evrinex.core.di

import com.evrinex.core.analytics.interactor.ToDoItemsAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ToDoItemsAnalyticsDefinition : Function2<Scope, ParametersHolder, ToDoItemsAnalytics> {

    /**
     * Parameters are ignored here.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = ToDoItemsAnalytics(
        scope.get()
    )
}
