/*
 * Binds a follow-up push notification into a swipeable row using the shared push-notification
 * layout. Each bind loads the notification image into the icon at its layout-param size, fills in
 * the label, read mark and timestamp, takes the title from data.text and the message from
 * data.message, and styles the delete and mark-as-read buttons. Clicks on the container and both
 * buttons are handled by the holder, and swipes are reported to the shared listener with this
 * holder.
 */
package app.ncenter

import android.view.View
import app.ncenter.adapter.NCenterAction
import app.ui.binding.PushNotificationItemBinding
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH

class YanFollowUpViewHolder(
    itemView: View,
    nCenterEventsListener: (NCenterAction) -> Unit
) : NCenterVH(itemView, nCenterEventsListener) {

    private val binding: PushNotificationItemBinding = PushNotificationItemBinding.bind(itemView)

    init {
        binding.notificationContainer.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.markAsReadButton.setOnClickListener(this)
    }

    override fun resetSwipe() {
        binding.swipeLayout.close()
    }

    fun bindFollowUpNotification(notification: NCenterItem.YanFollowUpNotification) {
        with(binding) {
            loadImage(notification.image, customPushIcon, customPushIcon.layoutParams.width, customPushIcon.layoutParams.height)
            customPushLabel.text = notification.label
            bindReadMarkIcon(customPushReadMarkIcon, notification.readAt)
            bindTimestamp(customPushTimeStamp, notification.createdAt)
            customPushTitle.text = notification.data.text
            customPushMessage.text = notification.data.message

            deleteButton.setBackgroundColor(getDeleteColor())
            deleteButtonText.text = getTranslations()["button_delete"]

            markAsReadButton.setBackgroundColor(getPrimaryColor())
            markAsReadButtonText.text = getTranslations()["button_mark_as_read"]

            // Replaced on each bind; the callback names this holder, not the bound item.
            swipeLayout.setOnSwipeListener {
                nCenterEventsListener.invoke(NCenterAction.ItemSwiped(this@YanFollowUpViewHolder))
            }
        }
    }
}
