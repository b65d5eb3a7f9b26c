package app.scope

import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

/**
 * Represents a scope-bound entity.
 */
interface ScopedComponent : KoinComponent {
    /**
     * The scope associated with this component.
     */
    val scope: Scope
}
