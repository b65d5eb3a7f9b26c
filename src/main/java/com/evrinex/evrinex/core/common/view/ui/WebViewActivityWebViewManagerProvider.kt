/*
 * Function object that, on each call, resolves a WebViewHelper from the Koin instance reachable
 * through the given ComponentCallbacks, passing along the stored qualifier and parameters.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.content.ComponentCallbacks
import app.ui.WebViewHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class WebViewActivityWebViewManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> WebViewHelper? {

    /**
     * Nothing is cached here, so every invoke performs a new lookup.
     */
    override fun invoke(): WebViewHelper? =
        callbacks.getKoin().get(WebViewHelper::class, qualifier, parameters)
}
