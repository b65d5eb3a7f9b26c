/*
 * Looks up a DownloadCoverRenderer in the Koin scope of the given component on every invocation.
 * The optional qualifier and parameters are passed through, and the result comes back typed as
 * Any.
 */
package com.evrinex.torvefen.presentation.zaldenix.inner

import android.content.ComponentCallbacks
import app.content.DownloadCoverRenderer
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any {

    override fun invoke(): Any {
        return callbacks.getKoinScope()
            .get(DownloadCoverRenderer::class, qualifier, parameters)
    }
}
