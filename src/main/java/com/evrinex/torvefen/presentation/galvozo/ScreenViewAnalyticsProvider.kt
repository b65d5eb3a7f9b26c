/*
 * Looks up a ScreenViewAnalytics in the Koin scope of the given component only when invoked. It
 * forwards the optional qualifier and parameter factory unchanged.
 */
package com.evrinex.torvefen.presentation.galvozo

import android.content.ComponentCallbacks
import com.evrinex.core.analytics.interactor.ScreenViewAnalytics
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ScreenViewAnalyticsProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Lambda<ScreenViewAnalytics>(0), () -> ScreenViewAnalytics {
    override fun invoke(): ScreenViewAnalytics {
        // Each call repeats the lookup and the provider keeps no instance, so whether calls share
        // one object depends on the Koin declaration.
        return callbacks.getKoinScope().get(ScreenViewAnalytics::class, qualifier, parameters)
    }
}
