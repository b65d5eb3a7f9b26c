/*
 * Resolves a ThemeConfigProvider from the Koin container of the given component on every
 * invocation, using the stored qualifier and parameters.
 */
package di

import android.content.ComponentCallbacks
import app.ui.ThemeConfigProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SessionServiceProvider(private val callbacks: ComponentCallbacks,

private val qualifier: Qualifier?,

private val parameters: (() -> ParametersHolder)?,

) : () -> ThemeConfigProvider {

	override fun invoke(): ThemeConfigProvider = callbacks.getKoin().get(ThemeConfigProvider::class, qualifier, parameters)

}
