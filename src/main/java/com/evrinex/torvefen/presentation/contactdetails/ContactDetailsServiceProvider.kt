package com.evrinex.torvefen.presentation.contactdetails

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import app.factory.Qualifier
import thumbor.ThumborUrlBuilder

internal class ContactDetailsServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ThumborUrlBuilder> {

    /**
     * Looked up from the callbacks' Koin scope on every call, with no caching. A null qualifier
     * selects the unqualified definition.
     */
    override fun invoke(): ThumborUrlBuilder {
        val koin = callbacks.getKoinScope()
        return koin.get(ThumborUrlBuilder::class, qualifier, parameters)
    }
}
