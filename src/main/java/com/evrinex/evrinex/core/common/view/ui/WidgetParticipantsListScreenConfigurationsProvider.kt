/*
 * Function object that, on each call, resolves a ConfigurationsManager from Koin through the given
 * ComponentCallbacks, using the stored qualifier and parameters.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.content.ComponentCallbacks
import com.evrinex.data.config.manager.ConfigurationsManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class WidgetParticipantsListScreenConfigurationsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ConfigurationsManager? {

    /**
     * Whether callers get the same instance each time depends on how the Koin module defines it,
     * not on this class.
     */
    override fun invoke(): ConfigurationsManager? =
        callbacks.getKoin().get(ConfigurationsManager::class, qualifier, parameters)
}
