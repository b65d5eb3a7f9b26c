/*
 * Resolves a ScreenParamsBuilder from the Koin container of the given component on each
 * invocation, using the stored qualifier and parameters.
 */
package di

import android.content.ComponentCallbacks
import app.ui.ScreenParamsBuilder
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CoreServiceProvider(private val callbacks: ComponentCallbacks,

private val qualifier: Qualifier?,

private val parameters: (() -> ParametersHolder)?,

) : () -> ScreenParamsBuilder {

	override fun invoke(): ScreenParamsBuilder = callbacks.getKoin().get(ScreenParamsBuilder::class, qualifier, parameters)

}
