/*
 * Gets a TranslationsManager from the Koin instance of the given ComponentCallbacks, passing the
 * stored qualifier and optional parameter factory. Each invoke performs a new lookup.
 */
package security

import android.content.ComponentCallbacks
import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TranslationsManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TranslationsManager {
    override fun invoke(): TranslationsManager {
        return callbacks.getKoin().get(
            TranslationsManager::class,
            qualifier,
            parameters
        )
    }
}
