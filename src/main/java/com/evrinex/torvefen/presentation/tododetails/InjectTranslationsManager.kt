/*
 * Resolves a TranslationsManager from Koin whenever it is invoked and caches nothing, so every
 * call repeats the lookup.
 */
package com.evrinex.torvefen.presentation.tododetails

import android.content.ComponentCallbacks
import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectTranslationsManager(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<TranslationsManager> {
    override operator fun invoke(): TranslationsManager {
        // The callbacks object supplies the Koin scope, and the qualifier and parameters are
        // forwarded without change.
        return callbacks.getKoinScope().get(
            TranslationsManager::class,
            qualifier,
            parameters
        )
    }
}
