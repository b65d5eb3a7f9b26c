/*
 * Creates a PushNotificationHandler from two inputs: the Android context registered with Koin, and
 * one dependency resolved from the scope by its declared type.
 */
package app.di2

import app.ui.PushNotificationHandler
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PushNotificationHandlerFactory : ((Scope, ParametersHolder) -> PushNotificationHandler) {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PushNotificationHandler =
        PushNotificationHandler(
            scope.androidContext(),
            scope.get()
        )
}
