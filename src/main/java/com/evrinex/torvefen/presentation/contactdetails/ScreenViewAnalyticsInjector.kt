/*
 * Supplies ScreenViewAnalytics on demand by asking the Koin scope of the given component for it at
 * each invoke, with the stored qualifier and parameter definition.
 */
package com.evrinex.torvefen.presentation.contactdetails

import android.content.ComponentCallbacks
import com.evrinex.core.analytics.interactor.ScreenViewAnalytics
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ScreenViewAnalyticsInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ScreenViewAnalytics> {

    override fun invoke(): ScreenViewAnalytics {
        val koin = callbacks.getKoinScope()
        // A null parameter definition resolves without extra arguments.
        return koin.get(ScreenViewAnalytics::class, qualifier, parameters)
    }
}
