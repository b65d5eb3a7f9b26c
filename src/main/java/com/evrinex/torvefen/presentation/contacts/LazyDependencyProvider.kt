package com.evrinex.torvefen.presentation.contacts

import android.content.ComponentCallbacks
import com.squareup.pollexor.Thumbor
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Looks up Thumbor in the component's Koin scope on each call, using the optional
 * qualifier and parameters.
 */
internal class LazyDependencyProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Thumbor {
    override fun invoke(): Thumbor =
        callbacks.getKoinScope().get(
            Thumbor::class,
            qualifier,
            parameters
        )
}
