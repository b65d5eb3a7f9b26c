package app.di2

import app.ui.ScopedHelper
import org.koin.core.scope.Scope
import ui.b

object ContextFactoryDefinition : (Scope, gj.a_2) -> ScopedHelper {
    /**
     * Returns a new ScopedHelper each time this definition is invoked.
     */
    override fun invoke(scope: Scope, params: gj.a_2): ScopedHelper {
        // Android context provided by the scope
        return ScopedHelper(scope.b())
    }
}
