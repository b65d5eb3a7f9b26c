/*
 * Defines the events the notification center emits after interpreting list actions, with a
 * position, the IDs to mark read, a section header position, or the clicked item.
 */
package app.ncenter.adapter

import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.core.ncenter.model.NotificationIds

sealed class NotificationEvent {
    object Empty : NotificationEvent()
    data class DeleteClicked(val position: Int) : NotificationEvent()
    data class MarkAsReadClicked(val notificationIds: NotificationIds) : NotificationEvent()
    data class DeleteSectionClicked(val headerPosition: Int) : NotificationEvent()
    data class NotificationClicked(val item: NCenterItem) : NotificationEvent()
}
