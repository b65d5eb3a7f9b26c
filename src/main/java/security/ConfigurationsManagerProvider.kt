/*
 * Resolves a ConfigurationsManager from Koin, reached through the given ComponentCallbacks, using
 * the stored qualifier and parameter factory. The lookup runs on each invoke, not when the
 * provider is built.
 */
package security

import android.content.ComponentCallbacks
import com.evrinex.data.config.manager.ConfigurationsManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ConfigurationsManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ConfigurationsManager {
    override fun invoke(): ConfigurationsManager {
        return callbacks.getKoin().get(
            ConfigurationsManager::class,
            qualifier,
            parameters
        )
    }
}
