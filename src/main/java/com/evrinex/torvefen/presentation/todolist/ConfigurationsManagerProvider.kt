/*
 * Looks up a ConfigurationsManager in the Koin scope of the given component each time it is
 * invoked, passing the optional qualifier and parameters, so the lookup happens only when the
 * function is called.
 */
package com.evrinex.torvefen.presentation.todolist

import android.content.ComponentCallbacks
import com.evrinex.data.config.manager.ConfigurationsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ConfigurationsManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ConfigurationsManager> {
    override fun invoke(): ConfigurationsManager =
        callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
}
