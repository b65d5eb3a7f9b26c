package app.scope

import app.context.ComponentScope
import app.core.BaseComponent

/**
 * Represents a scope-bound entity.
 */
interface ScopedComponent : BaseComponent {
    /**
     * The scope associated with this component.
     */
    val scope: ComponentScope
}
