/*
 * Groups GetNotifications, GetNotificationTypes, MarkNotificationsAsRead and DeleteNotifications
 * into one NCenterInteractors. Each is constructed over an NCenterRepository pulled from the Koin
 * scope, so a consumer injects a single object.
 */
package com.evrinex.core.di

import com.evrinex.core.ncenter.interactor.DeleteNotifications
import com.evrinex.core.ncenter.interactor.GetNotificationTypes
import com.evrinex.core.ncenter.interactor.GetNotifications
import com.evrinex.core.ncenter.interactor.MarkNotificationsAsRead
import com.evrinex.core.ncenter.interactor.NCenterInteractors
import com.evrinex.core.ncenter.repository.NCenterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for [NCenterInteractors].
 */
internal object NCenterInteractorsDefinition : (Scope, ParametersHolder) -> NCenterInteractors {
    /**
     * Arguments bind by position, so their order must match the NCenterInteractors constructor.
     * NCenterRepository is resolved four times per call.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = NCenterInteractors(
        GetNotifications(
            scope.get<NCenterRepository>()
        ),
        GetNotificationTypes(
            scope.get<NCenterRepository>()
        ),
        MarkNotificationsAsRead(
            scope.get<NCenterRepository>()
        ),
        DeleteNotifications(
            scope.get<NCenterRepository>()
        )
    )
}
