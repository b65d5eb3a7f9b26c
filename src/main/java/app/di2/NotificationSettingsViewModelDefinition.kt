/*
 * Builds a NotificationSettingsViewModel for Koin, resolving its one constructor dependency from
 * the scope by type and ignoring parameters.
 */
package app.di2

import app.account.NotificationSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationSettingsViewModelDefinition: (Scope, ParametersHolder) -> NotificationSettingsViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder) =
        NotificationSettingsViewModel(
            scope.get(),
        )
}
