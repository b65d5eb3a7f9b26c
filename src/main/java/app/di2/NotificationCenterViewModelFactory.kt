/*
 * Koin factory that builds NCenterViewModel from the notification-center interactors, the
 * notification config use case and a NotificationListBuilder, all resolved from the scope.
 */
package app.di2

import com.evrinex.core.ncenter.interactor.NCenterInteractors
import com.evrinex.core.settings.usecase.GetNotificationConfig
import app.ncenter.presentation.NotificationListBuilder
import ncenter.viewmodel.NCenterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationCenterViewModelFactory : Function2<Scope, ParametersHolder, NCenterViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): NCenterViewModel {
        // NotificationListBuilder is passed as the mapper argument, so the view model receives it
        // under that name.
        return NCenterViewModel(
            interactors = scope.get<NCenterInteractors>(),
            mapper = scope.get<NotificationListBuilder>(),
            getNotificationConfig = scope.get<GetNotificationConfig>(),
        )
    }
}
