/*
 * Binds a custom push notification whose content comes from two objects. The shared NCenterItem
 * supplies the image, label, read mark and timestamp, and the separate CustomNotificationItemData
 * supplies the title and body. Clicks on the container and both swipe buttons go to this holder as
 * their OnClickListener. A finished swipe reaches nCenterEventsListener as ItemSwiped(this), and
 * resetSwipe calls reset() on the swipe layout.
 */
package app.ncenter

import android.view.View
import androidx.core.view.isVisible
import app.ncenter.adapter.NCenterAction
import app.ui.binding.CustomPushNotificationBinding
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.core.ncenter.model.NCenterItemData
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.SwipeLayout
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH

class CustomPushVH(itemView: View, nCenterEventsListener: (NCenterAction) -> Unit) :
  NCenterVH(itemView, nCenterEventsListener) {

  private val binding = CustomPushNotificationBinding.bind(itemView)

  init {
    binding.notificationContainer.setOnClickListener(this)
    binding.deleteButton.setOnClickListener(this)
    binding.markAsReadButton.setOnClickListener(this)
  }

  fun bindCustomPush(
    notification: NCenterItem,
    notificationData: NCenterItemData.CustomNotificationItemData
  ) {
    binding.apply {
      loadImage(notification.image, customPushIcon, customPushIcon.layoutParams.width, customPushIcon.layoutParams.height)

    customPushLabel.text = notification.label

    bindReadMarkIcon(customPushReadMarkIcon, notification.readAt)

    bindTimestamp(customPushTimeStamp, notification.createdAt)

    // Both a null and an empty title hide the view. For example, "" hides it, although the next
    // line still assigns the empty text.
    customPushTitle.isVisible = notificationData.title.isNullOrEmpty().not()

    notificationData.title?.let { title -> customPushTitle.text = title }

    // Falls back to the plain text when there is no message
    if (notificationData.message.isNullOrEmpty()) {
      // Example: message "" with text "Hi" shows "Hi". Message "Sale" shows "Sale" whatever text
      // holds.
      customPushMessage.text = notificationData.text
    } else {
      customPushMessage.text = notificationData.message
    }

    deleteButton.setBackgroundColor(getDeleteColor())
    deleteButtonText.text = getTranslations()["button_delete"]

    markAsReadButton.setBackgroundColor(getPrimaryColor())
    markAsReadButtonText.text = getTranslations()["button_mark_as_read"]

    swipeLayout.setOnSwipeListener { onSwipeAction(it) }
    }
  }

  private fun onSwipeAction(layout: SwipeLayout?) {
    nCenterEventsListener.invoke(NCenterAction.ItemSwiped(this))
  }

  override fun resetSwipe() {
    binding.swipeLayout.reset()
  }
}
