/*
 * Defers resolving a TranslationsManager from the component's Koin scope until invoked. The lookup
 * runs again on every call, and the result comes back as Any? for the caller to cast.
 */
package com.evrinex.torvefen.presentation.salescriptdetails

import android.content.ComponentCallbacks
import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class TranslationsManagerProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : Function0<Any?> {
    override fun invoke(): Any? = callbacks.getKoinScope().get(TranslationsManager::class, qualifier, parameters)
}
