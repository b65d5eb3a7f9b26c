/*
 * Exposes a Koin-resolved HtmlFormatter as a no-argument function; each invoke queries the
 * component's Koin scope anew with the stored qualifier and parameter supplier, either of which
 * may be null.
 */
package com.evrinex.evrinex.bundleAppAccess.view

import android.content.ComponentCallbacks
import app.content2.HtmlFormatter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DortaDorHtmlFormatterProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> HtmlFormatter {

    override fun invoke(): HtmlFormatter =
        callbacks.getKoinScope().get(HtmlFormatter::class, qualifier, parameters)
}
