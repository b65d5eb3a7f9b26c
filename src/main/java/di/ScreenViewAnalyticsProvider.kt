/*
 * Resolves the ScreenViewAnalytics from the component's Koin container each time it is invoked,
 * using the stored qualifier and optional parameters, and keeps no instance.
 */
package di

import android.content.ComponentCallbacks
import com.evrinex.core.analytics.interactor.ScreenViewAnalytics
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ScreenViewAnalyticsProvider(private val callbacks: ComponentCallbacks,

private val qualifier: Qualifier?,

private val parameters: (() -> ParametersHolder)?,

) : () -> ScreenViewAnalytics {

	override fun invoke(): ScreenViewAnalytics = callbacks.getKoin().get(ScreenViewAnalytics::class, qualifier, parameters)

}
