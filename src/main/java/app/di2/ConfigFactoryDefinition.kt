package app.di2

import app.ui.KpiFormatter
import com.evrinex.data.config.manager.ConfigurationsManager
import org.koin.core.scope.Scope

object ConfigFactoryDefinition : (Scope, gj.a_2) -> KpiFormatter {
    override fun invoke(scope: Scope, params: gj.a_2): KpiFormatter {
        // The explicit type argument makes this look up ConfigurationsManager.
        return KpiFormatter(scope.get<ConfigurationsManager>())
    }
}
