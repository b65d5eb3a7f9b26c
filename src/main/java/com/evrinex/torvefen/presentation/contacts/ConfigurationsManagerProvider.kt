/*
 * Resolves a ConfigurationsManager from the given component's Koin scope each time it is invoked,
 * passing on the optional qualifier and parameter producer, so the lookup waits until the value is
 * first asked for.
 */
package com.evrinex.torvefen.presentation.contacts

import android.content.ComponentCallbacks
import com.evrinex.data.config.manager.ConfigurationsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ConfigurationsManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ConfigurationsManager {
    override fun invoke(): ConfigurationsManager =
        callbacks.getKoinScope().get(
            ConfigurationsManager::class,
            qualifier,
            parameters
        )
}
