/*
 * Looks up a PushNotificationHandler in the Koin scope of the given component each time it is
 * invoked, forwarding the qualifier and parameter supplier exactly as given, null included.
 */
package com.evrinex.evrinex.bundleAppAccess.view

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.ui.PushNotificationHandler

class DortaDorPushNotificationHandlerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PushNotificationHandler {

    override fun invoke(): PushNotificationHandler =
        callbacks.getKoinScope().get(PushNotificationHandler::class, qualifier, parameters)
}
