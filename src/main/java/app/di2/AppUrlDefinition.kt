package app.di2

import app.ui.DebugUrlBuilder
import com.evrinex.evrinex.RWApplication
import org.koin.core.scope.Scope

object AppUrlDefinition : (Scope, gj.a_2) -> String {
    override fun invoke(scope: Scope, params: gj.a_2): String {
        // Reads RWApplication.appContext directly, so it must be set before this resolves.
        return DebugUrlBuilder().getBaseUrl(RWApplication.appContext)
    }
}
