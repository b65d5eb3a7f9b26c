package app.di2

import app.content.FilePathResolver
import org.koin.core.scope.Scope
import ui.b

object ScopedFactoryDefinition : (Scope, gj.a_2) -> FilePathResolver {
    /**
     * Builds a new FilePathResolver on each invocation.
     */
    override fun invoke(scope: Scope, params: gj.a_2): FilePathResolver {
        // Android context provided by the scope
        return FilePathResolver(scope.b())
    }
}
