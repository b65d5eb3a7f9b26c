/*
 * Looks up ScreenViewAnalytics in the Koin scope of the given component on every invocation,
 * forwarding the optional qualifier and parameters, so nothing is resolved until the function is
 * called.
 */
package com.evrinex.torvefen.presentation.todolist

import android.content.ComponentCallbacks
import com.evrinex.core.analytics.interactor.ScreenViewAnalytics
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ScreenViewAnalyticsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ScreenViewAnalytics> {
    override fun invoke(): ScreenViewAnalytics =
        callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
}
