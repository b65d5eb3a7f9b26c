/*
 * Resolves the ConfigurationsManager from the Koin scope of the given Android component each time
 * it is invoked, forwarding an optional qualifier and parameter definition.
 */
package com.evrinex.torvefen.presentation.contactdetails

import android.content.ComponentCallbacks
import com.evrinex.data.config.manager.ConfigurationsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ConfigurationsManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ConfigurationsManager> {

    override fun invoke(): ConfigurationsManager {
        val koin = callbacks.getKoinScope()
        // Whether repeated invokes return one instance depends on the Koin definition, not on this
        // class.
        return koin.get(ConfigurationsManager::class, qualifier, parameters)
    }
}
