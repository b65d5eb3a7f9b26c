/*
 * Each call fetches a ConfigurationsManager from the Koin scope of the given ComponentCallbacks,
 * passing on the optional qualifier and parameters.
 */
package com.evrinex.evrinex.core.navigation.custom

import android.content.ComponentCallbacks
import com.evrinex.data.config.manager.ConfigurationsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ConfigurationsManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): (() -> Any) {
    /**
     * The declared type returns Any, but this override narrows the return to
     * ConfigurationsManager, so direct callers get the typed value.
     */
    override fun invoke(): ConfigurationsManager {
        return callbacks.getKoinScope().get<ConfigurationsManager>(
            clazz = ConfigurationsManager::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
