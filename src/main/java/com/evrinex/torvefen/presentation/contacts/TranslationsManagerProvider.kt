/*
 * Resolves a TranslationsManager from the given component's Koin scope on every invoke, passing on
 * the optional qualifier and parameter producer, so the lookup waits until first needed.
 */
package com.evrinex.torvefen.presentation.contacts

import android.content.ComponentCallbacks
import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class TranslationsManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TranslationsManager {
    override fun invoke(): TranslationsManager =
        callbacks.getKoinScope().get(
            TranslationsManager::class,
            qualifier,
            parameters
        )
}
