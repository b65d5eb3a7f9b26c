/*
 * Events from the notification settings screen: a switch changed to a value, or one option was
 * tapped.
 */
package app.settings.notifications

import com.evrinex.core.settings.model.NotificationConfigItem

sealed class NotificationEvent {
    data class OnSwitchValueChanged(val isChecked: Boolean) : NotificationEvent()
    data class OnNotificationClicked(val notificationOption: NotificationConfigItem) : NotificationEvent()
}
