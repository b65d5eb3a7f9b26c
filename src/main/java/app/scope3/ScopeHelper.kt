package app.scope3

import androidx.lifecycle.v_2

import org.koin.core.scope.Scope

import tf.c_2

import zi.a_2

/**
 * Starts null, so no scope exists until one is assigned.
 */
class ScopeHelper(
    private val koin: a_2,
    private val createScope: (a_2) -> Scope
) : c_2<v_2, Scope> {

    private var scope: Scope? = null
}
