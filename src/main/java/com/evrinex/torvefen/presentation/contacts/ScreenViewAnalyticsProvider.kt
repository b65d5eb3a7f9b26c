/*
 * Resolves a ScreenViewAnalytics from the given component's Koin scope on every invoke, passing on
 * the optional qualifier and parameter producer, so the lookup waits until the value is first
 * asked for.
 */
package com.evrinex.torvefen.presentation.contacts

import android.content.ComponentCallbacks
import com.evrinex.core.analytics.interactor.ScreenViewAnalytics
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ScreenViewAnalyticsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ScreenViewAnalytics {
    override fun invoke(): ScreenViewAnalytics =
        callbacks.getKoinScope().get(
            ScreenViewAnalytics::class,
            qualifier,
            parameters
        )
}
