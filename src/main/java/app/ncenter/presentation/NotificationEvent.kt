/*
 * A sealed set of outcomes the notification screen can receive: fetched items, the available
 * types, the list after a deletion, or an error with an optional message and optional error
 * response.
 */
package app.ncenter.presentation

import com.evrinex.core.common.model.error.ErrorResponse
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.core.ncenter.model.NCenterTypes

sealed class NotificationEvent {
    data class NotificationsReceived(val items: List<NCenterItem>) : NotificationEvent()
    data class NotificationTypesReceived(val types: NCenterTypes) : NotificationEvent()
    data class NotificationsDeleted(val notificationsList: List<NCenterItem>) : NotificationEvent()
    data class Error(
        val message: String?,
        val error: ErrorResponse? = null
    ) : NotificationEvent()
}
