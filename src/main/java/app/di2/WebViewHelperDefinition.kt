/*
 * Builds a WebViewHelper around the ScopedHelper resolved from the scope, so it uses whatever that
 * definition provides.
 */
package app.di2

import app.ui.ScopedHelper
import app.ui.WebViewHelper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object WebViewHelperDefinition : (Scope, ParametersHolder) -> WebViewHelper {
    override fun invoke(scope: Scope, params: ParametersHolder): WebViewHelper {
        return WebViewHelper(scope.get<ScopedHelper>())
    }
}
