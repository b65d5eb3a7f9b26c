/*
 * Looks up a TranslationsManager in the Koin scope of the given component each time it is invoked,
 * passing the optional qualifier and parameters, so resolution waits until the function is called.
 */
package com.evrinex.torvefen.presentation.todolist

import android.content.ComponentCallbacks
import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class TranslationsManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<TranslationsManager> {
    override fun invoke(): TranslationsManager =
        callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
}
