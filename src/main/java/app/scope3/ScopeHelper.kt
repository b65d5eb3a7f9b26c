package app.scope3

import androidx.lifecycle.LifecycleOwner

import org.koin.core.scope.Scope

import kotlin.properties.ReadOnlyProperty

import org.koin.core.Koin

/**
 * Starts null, so no scope exists until one is assigned.
 */
class ScopeHelper(
    private val koin: Koin,
    private val createScope: (Koin) -> Scope
) : ReadOnlyProperty<LifecycleOwner, Scope> {

    private var scope: Scope? = null
}
