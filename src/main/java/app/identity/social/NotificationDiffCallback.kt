package app.identity.social

import androidx.recyclerview.widget.DiffUtil
import app.settings.notifications.NotificationItem

class NotificationDiffCallback : DiffUtil.ItemCallback<NotificationItem>() {
    override fun areItemsTheSame(
        oldItem: NotificationItem,
        newItem: NotificationItem
    ): Boolean {
        // Items match when both are of the same kind and, for categories and
        // preferences, share the same title or config item
        return when {
            // Every header counts as the same item, so a header update rebinds the row in place.
            oldItem is NotificationItem.Header && newItem is NotificationItem.Header -> true
            oldItem is NotificationItem.Category && newItem is NotificationItem.Category ->
                oldItem.title == newItem.title

            oldItem is NotificationItem.Preference && newItem is NotificationItem.Preference ->
                oldItem.notificationConfigItem == newItem.notificationConfigItem

            else -> false
        }
    }

    override fun areContentsTheSame(
        oldItem: NotificationItem,
        newItem: NotificationItem
    ): Boolean {
        // Contents are compared with NotificationItem equality, so any change to a field that
        // equality covers triggers a rebind.
        return oldItem == newItem
    }
}
