/*
 * Binds a productivity push notification into the same push-notification layout as the follow-up
 * holder. Each bind fills in the icon, label, read mark and timestamp, takes the title from
 * data.text and the message from data.message, and then styles the two swipe buttons. Swipes are
 * reported to the shared listener with this holder, and resetSwipe closes the row.
 */
package app.ncenter

import android.view.View
import app.ncenter.adapter.NCenterAction
import app.ui.binding.PushNotificationItemBinding
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH

class YanProductivityViewHolder(
    itemView: View,
    nCenterEventsListener: (NCenterAction) -> Unit
) : NCenterVH(itemView, nCenterEventsListener) {

    private val binding: PushNotificationItemBinding = PushNotificationItemBinding.bind(itemView)

    /**
     * Only the two swipe buttons are registered. Unlike the follow-up holder, taps on
     * notificationContainer are not routed to this holder's click handling.
     */
    init {
        binding.deleteButton.setOnClickListener(this)
        binding.markAsReadButton.setOnClickListener(this)
    }

    override fun resetSwipe() {
        binding.swipeLayout.close()
    }

    fun bindProductivityNotification(notification: NCenterItem.YanProductivityNotification) {
        with(binding) {
            // The image is requested at the icon's layout-param width and height.
            loadImage(notification.image, binding.customPushIcon, binding.customPushIcon.layoutParams.width, binding.customPushIcon.layoutParams.height)
            customPushLabel.text = notification.label
            bindReadMarkIcon(customPushReadMarkIcon, notification.readAt)
            bindTimestamp(customPushTimeStamp, notification.createdAt)
            customPushTitle.text = notification.data.text
            customPushMessage.text = notification.data.message

            deleteButton.setBackgroundColor(getDeleteColor())
            deleteButtonText.text = getTranslations()["button_delete"]

            markAsReadButton.setBackgroundColor(getPrimaryColor())
            markAsReadButtonText.text = getTranslations()["button_mark_as_read"]

            swipeLayout.setOnSwipeListener {
                nCenterEventsListener.invoke(NCenterAction.ItemSwiped(this@YanProductivityViewHolder))
            }
        }
    }
}
