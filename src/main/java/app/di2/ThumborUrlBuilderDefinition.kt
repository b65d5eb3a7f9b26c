package app.di2

import app.ui.DebugUrlBuilder
import com.evrinex.evrinex.RWApplication
import org.koin.core.scope.Scope

object ThumborUrlBuilderDefinition : (Scope, gj.a_2) -> fe.a_2 {
    override fun invoke(scope: Scope, params: gj.a_2): fe.a_2 {
        val baseUrl = DebugUrlBuilder().getBaseUrl(RWApplication.appContext)
        // Appended with no separator, so a base ending in "/" gives "<base>/thumbor/".
        return fe.a_2.create("${baseUrl}thumbor/")
    }
}
