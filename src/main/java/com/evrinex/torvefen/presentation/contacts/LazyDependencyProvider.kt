package com.evrinex.torvefen.presentation.contacts

import android.content.ComponentCallbacks
import imaging.ImageUrlBuilder
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import app.factory.Qualifier

/**
 * Looks up ImageUrlBuilder in the component's Koin scope on each call, using the optional
 * qualifier and parameters.
 */
internal class LazyDependencyProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ImageUrlBuilder {
    override fun invoke(): ImageUrlBuilder =
        callbacks.getKoinScope().get(
            ImageUrlBuilder::class,
            qualifier,
            parameters
        )
}
