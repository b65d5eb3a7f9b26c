package com.evrinex.torvefen.presentation.tododetails

import android.content.ComponentCallbacks
import fe.a_2
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import app.factory.Qualifier

class InjectThumborUrlBuilder(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<a_2> {
    /**
     * Looks up a_2 through the callbacks' Koin scope on every invocation and caches nothing.
     */
    override operator fun invoke(): a_2 {
        return callbacks.getKoinScope().get(
            a_2::class,
            qualifier,
            parameters
        )
    }
}
