/*
 * Resolves a DownloadCoverRenderer from Koin each time it is invoked and keeps no reference, so
 * every call repeats the lookup.
 */
package com.evrinex.torvefen.presentation.tododetails

import android.content.ComponentCallbacks
import app.content.DownloadCoverRenderer
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectDownloadCoverRenderer(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<DownloadCoverRenderer> {
    override operator fun invoke(): DownloadCoverRenderer {
        // The callbacks object chooses the Koin scope, and the qualifier and parameters are
        // forwarded as given.
        return callbacks.getKoinScope().get(
            DownloadCoverRenderer::class,
            qualifier,
            parameters
        )
    }
}
