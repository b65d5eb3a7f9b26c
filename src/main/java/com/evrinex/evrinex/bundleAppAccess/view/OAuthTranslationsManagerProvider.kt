/*
 * Defers lookup of TranslationsManager: each invoke asks the Koin scope of the wrapped
 * ComponentCallbacks for that type with the stored qualifier and parameters.
 */
package com.evrinex.evrinex.bundleAppAccess.view

import android.content.ComponentCallbacks
import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class OAuthTranslationsManagerProvider(
    private val thisRef: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<TranslationsManager> {

    override fun invoke(): TranslationsManager {
        // Lookup runs at invoke time, not construction, so thisRef must already have a Koin scope
        // by then.
        return thisRef.getKoinScope().get(TranslationsManager::class, qualifier, parameters)
    }
}
