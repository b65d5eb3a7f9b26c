package app.scope3

import androidx.lifecycle.LifecycleOwner

import org.koin.core.scope.Scope

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

import org.koin.core.Koin

/**
 * Starts null, so no scope exists until one is assigned.
 */
class ScopeHelper(
    private val koin: Koin,
    private val createScope: (Koin) -> Scope
) : ReadOnlyProperty<LifecycleOwner, Scope> {

    private var scope: Scope? = null

    /**
     * The first read creates the scope through createScope; later reads return the same one.
     */
    override fun getValue(thisRef: LifecycleOwner, property: KProperty<*>): Scope =
        scope ?: createScope(koin).also { scope = it }
}
