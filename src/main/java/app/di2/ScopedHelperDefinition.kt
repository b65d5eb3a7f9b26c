/*
 * Koin factory function that wraps the Android context registered with Koin in a ScopedHelper; it
 * throws if no context was registered.
 */
package app.di2

import app.ui.ScopedHelper
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder

object ScopedHelperDefinition : (Scope, ParametersHolder) -> ScopedHelper {
    override fun invoke(scope: Scope, params: ParametersHolder): ScopedHelper {
        // Android context provided by the scope
        return ScopedHelper(scope.androidContext())
    }
}
