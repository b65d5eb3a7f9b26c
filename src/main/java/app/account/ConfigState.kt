/*
 * Sealed set of outcomes: notification items received, notification items updated, or an error
 * with an optional message.
 */
package app.account

import app.settings.notifications.NotificationItem

sealed class ConfigState {
    data class ConfigReceived(val preferenceItems: List<NotificationItem>) : ConfigState()
    data class ConfigUpdated(val preferenceItems: List<NotificationItem>) : ConfigState()
    data class Error(val message: String?) : ConfigState()
}
