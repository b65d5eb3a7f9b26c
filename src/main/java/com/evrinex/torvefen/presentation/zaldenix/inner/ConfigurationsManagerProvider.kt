/*
 * Looks up a ConfigurationsManager in the Koin scope of the given component each time it is
 * invoked, passing the optional qualifier and parameters through. The result is typed Any, so
 * callers must cast it.
 */
package com.evrinex.torvefen.presentation.zaldenix.inner

import android.content.ComponentCallbacks
import com.evrinex.data.config.manager.ConfigurationsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ConfigurationsManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any {

    override fun invoke(): Any {
        return callbacks.getKoinScope()
            .get(ConfigurationsManager::class, qualifier, parameters)
    }
}
