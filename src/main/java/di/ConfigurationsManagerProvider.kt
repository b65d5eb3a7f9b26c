/*
 * Resolves the ConfigurationsManager from the component's Koin container on each invocation, with
 * the stored qualifier and optional parameters; nothing is cached here.
 */
package di

import android.content.ComponentCallbacks
import com.evrinex.data.config.manager.ConfigurationsManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ConfigurationsManagerProvider(private val callbacks: ComponentCallbacks,

private val qualifier: Qualifier?,

private val parameters: (() -> ParametersHolder)?,

) : () -> ConfigurationsManager {

	override fun invoke(): ConfigurationsManager = callbacks.getKoin().get(ConfigurationsManager::class, qualifier, parameters)

}
