/*
 * Resolves a PushNotificationHandler lazily, as a Function0. Each invoke asks the Koin scope of
 * the wrapped ComponentCallbacks for that type, passing along the stored qualifier and parameters.
 */
package com.evrinex.evrinex.bundleAppAccess.view

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.ui.PushNotificationHandler

class AppSettingsProvider(
    private val thisRef: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<PushNotificationHandler> {

    override fun invoke(): PushNotificationHandler {
        return thisRef.getKoinScope().get(
            PushNotificationHandler::class, qualifier, parameters
        )
    }
}
