/*
 * Resolves a WebViewHelper from the Koin scope of the given component every time it is called,
 * handing over the qualifier and parameter supplier stored at construction.
 */
package com.evrinex.evrinex.bundleAppAccess.view

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.ui.WebViewHelper

class DortaDorWebViewHelperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> WebViewHelper {

    override fun invoke(): WebViewHelper =
        callbacks.getKoinScope().get(WebViewHelper::class, qualifier, parameters)
}
