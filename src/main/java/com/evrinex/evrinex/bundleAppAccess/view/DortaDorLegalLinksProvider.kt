/*
 * Returns a LegalLinksBuilder from Koin whenever invoked, looking it up in the component's Koin
 * scope with the optional qualifier and parameters; no instance is kept by this class.
 */
package com.evrinex.evrinex.bundleAppAccess.view

import android.content.ComponentCallbacks
import legal.LegalLinksBuilder
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DortaDorLegalLinksProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> LegalLinksBuilder {

    override fun invoke(): LegalLinksBuilder =
        callbacks.getKoinScope().get(LegalLinksBuilder::class, qualifier, parameters)
}
