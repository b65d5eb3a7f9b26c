/*
 * Supplies a String base URL from a new BaseUrlProvider, using the application-wide context rather
 * than anything held by the scope.
 */
package app.di2

import app.ui.BaseUrlProvider
import com.evrinex.evrinex.RWApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object BaseUrlDefinition : (Scope, ParametersHolder) -> String {
    override fun invoke(scope: Scope, params: ParametersHolder): String {
        return BaseUrlProvider().getBaseUrl(RWApplication.appContext)
    }
}
