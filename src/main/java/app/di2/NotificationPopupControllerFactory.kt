/*
 * Creates a NotificationPopupController for Koin; it takes no constructor arguments, so neither
 * the scope nor the parameters are consulted.
 */
package app.di2

import app.ui.NotificationPopupController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NotificationPopupControllerFactory : (Scope, ParametersHolder) -> NotificationPopupController {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NotificationPopupController =
        NotificationPopupController()
}
