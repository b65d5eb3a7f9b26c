/*
 * Resolves a TranslationsManager from the Koin scope of the given component on each call. The
 * optional qualifier and parameter factory are passed through unchanged.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.content.ComponentCallbacks
import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class TranslationsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TranslationsManager {
    override fun invoke(): TranslationsManager =
        callbacks.getKoinScope().get(TranslationsManager::class, qualifier, parameters)
}
