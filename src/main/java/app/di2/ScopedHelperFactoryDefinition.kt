package app.di2

import app.ui.ScopedHelper
import app.ui.WebViewHelper
import org.koin.core.scope.Scope

object ScopedHelperFactoryDefinition : (Scope, gj.a_2) -> WebViewHelper {
    override fun invoke(scope: Scope, params: gj.a_2): WebViewHelper {
        // The explicit type argument makes this look up the ScopedHelper definition.
        return WebViewHelper(scope.get<ScopedHelper>())
    }
}
