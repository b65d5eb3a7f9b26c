/*
 * Resolves the TranslationsManager from the component's Koin container each time it is invoked,
 * using the stored qualifier and optional parameters, and keeps no instance.
 */
package di

import android.content.ComponentCallbacks
import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TranslationsManagerProvider(private val callbacks: ComponentCallbacks,

private val qualifier: Qualifier?,

private val parameters: (() -> ParametersHolder)?,

) : () -> TranslationsManager {

	override fun invoke(): TranslationsManager = callbacks.getKoin().get(TranslationsManager::class, qualifier, parameters)

}
