/*
 * Lets an implementer expose a Koin Scope to the code that holds it.
 */
package app.scope2

import org.koin.core.scope.Scope

interface ScopeProvider {
  val scope: Scope
}
