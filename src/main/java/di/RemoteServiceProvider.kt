/*
 * Resolves a PushNotificationHandler from the Koin container of the given component on each
 * invocation, with the stored qualifier and parameters.
 */
package di

import android.content.ComponentCallbacks
import app.ui.PushNotificationHandler
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RemoteServiceProvider(private val callbacks: ComponentCallbacks,

private val qualifier: Qualifier?,

private val parameters: (() -> ParametersHolder)?,

) : () -> PushNotificationHandler {

	override fun invoke(): PushNotificationHandler = callbacks.getKoin().get(PushNotificationHandler::class, qualifier, parameters)

}
