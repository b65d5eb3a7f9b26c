/*
 * Fetches TranslationsManager from the component's Koin scope on each invoke, forwarding the
 * qualifier and parameter supplier as given, so a caller can delay the lookup by holding this
 * function.
 */
package com.evrinex.evrinex.bundleAppAccess.view

import android.content.ComponentCallbacks
import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DortaDorTranslationsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TranslationsManager {

    override fun invoke(): TranslationsManager =
        callbacks.getKoinScope().get(TranslationsManager::class, qualifier, parameters)
}
