/*
 * Row types for a notification settings list: a header with an enabled flag, category titles and
 * preference rows.
 */
package app.settings.notifications

import com.evrinex.core.settings.model.NotificationConfigItem
import java.util.UUID

sealed class NotificationItem {
    /**
     * Each row gets a fresh random UUID, so equal fields still give unequal rows.
     */
    data class Header(val uuid: UUID = UUID.randomUUID(),
                      val isVisible: Boolean = true, var isEnabled: Boolean) : NotificationItem()
    data class Category(val uuid: UUID = UUID.randomUUID(), val isVisible: Boolean, val title: String) : NotificationItem()
    data class Preference(val uuid: UUID = UUID.randomUUID(), val isVisible: Boolean,
                          val notificationConfigItem: NotificationConfigItem) : NotificationItem()
}
