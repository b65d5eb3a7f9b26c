/*
 * Lets an implementation apply its own setup to a Koin scope supplied by the caller.
 */
package app.di4

import org.koin.core.scope.Scope

interface ScopeConfigurer {
    fun configure(scope: Scope)
}
