/*
 * Resolves a PermissionsManager from Koin on each invocation and stores nothing, so every call
 * performs a fresh lookup.
 */
package com.evrinex.torvefen.presentation.tododetails

import android.content.ComponentCallbacks
import com.evrinex.data.user.manager.PermissionsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectPermissionsManager(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<PermissionsManager> {
    override operator fun invoke(): PermissionsManager {
        // The Koin scope is taken from the callbacks object, and the qualifier and parameters
        // reach the lookup unchanged.
        return callbacks.getKoinScope().get(
            PermissionsManager::class,
            qualifier,
            parameters
        )
    }
}
