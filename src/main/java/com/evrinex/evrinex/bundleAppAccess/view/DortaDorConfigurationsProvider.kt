/*
 * Gives the DortaDor screen a ConfigurationsManager as a no-argument function that queries Koin in
 * the scope of the given component, with optional qualifier and parameters.
 */
package com.evrinex.evrinex.bundleAppAccess.view

import android.content.ComponentCallbacks
import com.evrinex.data.config.manager.ConfigurationsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DortaDorConfigurationsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ConfigurationsManager {

    /**
     * Every invoke repeats the lookup.
     */
    override fun invoke(): ConfigurationsManager =
        callbacks.getKoinScope().get(ConfigurationsManager::class, qualifier, parameters)
}
