/*
 * Looks up a ConfigurationsManager in the Koin scope of the given component only when invoked. It
 * forwards the optional qualifier and parameter factory unchanged.
 */
package com.evrinex.torvefen.presentation.galvozo

import android.content.ComponentCallbacks
import com.evrinex.data.config.manager.ConfigurationsManager
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ConfigurationsManagerProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Lambda<ConfigurationsManager>(0), () -> ConfigurationsManager {
    override fun invoke(): ConfigurationsManager {
        // Each call repeats the lookup and the provider keeps no instance, so whether calls share
        // one object depends on the Koin declaration.
        return callbacks.getKoinScope().get(ConfigurationsManager::class, qualifier, parameters)
    }
}
