/*
 * Resolves a DownloadCoverRenderer from the Koin scope of the supplied component on every invoke,
 * passing the optional qualifier and parameter definition through unchanged.
 */
package com.evrinex.torvefen.presentation.contactdetails

import android.content.ComponentCallbacks
import app.content.DownloadCoverRenderer
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ContactDetailsDependencyProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<DownloadCoverRenderer> {

    override fun invoke(): DownloadCoverRenderer {
        // The scope is fetched per call rather than stored at construction.
        val koin = callbacks.getKoinScope()
        return koin.get(DownloadCoverRenderer::class, qualifier, parameters)
    }
}
