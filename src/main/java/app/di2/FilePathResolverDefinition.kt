/*
 * Creates a FilePathResolver around the Android context registered with Koin; androidContext()
 * throws if the Koin application was started without one.
 */
package app.di2

import app.content.FilePathResolver
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder

object FilePathResolverDefinition : (Scope, ParametersHolder) -> FilePathResolver {
    override fun invoke(scope: Scope, params: ParametersHolder): FilePathResolver {
        // Android context provided by the scope
        return FilePathResolver(scope.androidContext())
    }
}
