/*
 * Creates a Thumbor URL builder rooted under the app's base URL.
 */
package app.di2

import app.ui.BaseUrlProvider
import com.evrinex.evrinex.RWApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.squareup.pollexor.Thumbor

object ThumborUrlBuilderDefinition : (Scope, ParametersHolder) -> Thumbor {
    override fun invoke(scope: Scope, params: ParametersHolder): Thumbor {
        val baseUrl = BaseUrlProvider().getBaseUrl(RWApplication.appContext)
        // The URL is read directly, not from the "baseUrl" definition, and is joined to "thumbor/"
        // as is, so it needs a trailing slash.
        return Thumbor.create("${baseUrl}thumbor/")
    }
}
