/*
 * Resolves a ConfigurationsManager from Koin each time it is invoked and caches nothing, so every
 * call repeats the lookup.
 */
package com.evrinex.torvefen.presentation.tododetails

import android.content.ComponentCallbacks
import com.evrinex.data.config.manager.ConfigurationsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectConfigurationsManager(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<ConfigurationsManager> {
    override operator fun invoke(): ConfigurationsManager {
        // The scope comes from the callbacks object itself, and the qualifier and parameters pass
        // through unchanged.
        return callbacks.getKoinScope().get(
            ConfigurationsManager::class,
            qualifier,
            parameters
        )
    }
}
