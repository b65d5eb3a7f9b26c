package com.evrinex.torvefen.presentation.tododetails

import android.content.ComponentCallbacks
import com.squareup.pollexor.Thumbor
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectThumborUrlBuilder(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<Thumbor> {
    /**
     * Looks up Thumbor through the callbacks' Koin scope on every invocation and caches nothing.
     */
    override operator fun invoke(): Thumbor {
        return callbacks.getKoinScope().get(
            Thumbor::class,
            qualifier,
            parameters
        )
    }
}
