/*
 * Resolves the TranslationsManager lazily from the component's Koin scope; each invoke repeats the
 * lookup with the qualifier and parameter definition given at construction.
 */
package com.evrinex.torvefen.presentation.contactdetails

import android.content.ComponentCallbacks
import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class TranslationsManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<TranslationsManager> {

    override fun invoke(): TranslationsManager {
        // The lookup happens here and not at construction, so creating this object touches no Koin
        // state.
        val koin = callbacks.getKoinScope()
        return koin.get(TranslationsManager::class, qualifier, parameters)
    }
}
