/*
 * Binds a community-rejected notification into a swipeable row: label, read mark, timestamp,
 * tinted background, and a status icon filtered with the delete color. It also shows a translated
 * "declined" message, the community avatar and the community title. Clicks on the container and
 * both swipe buttons go to this holder as their OnClickListener. A finished swipe is sent to
 * nCenterEventsListener as ItemSwiped(this), and resetSwipe puts the row back through the swipe
 * layout's reset().
 */
package app.ncenter

import android.view.View
import androidx.core.content.ContextCompat
import app.ncenter.adapter.NCenterAction
import app.ui.binding.CommunityNotificationBinding
import app.ui.srcAtopFilter
import app.ui.tintDrawable
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.SwipeLayout
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH
import com.yanbal.android.maya.pe.R

class CommunityRejectedVH(itemView: View, nCenterEventsListener: (NCenterAction) -> Unit) :
    NCenterVH(itemView, nCenterEventsListener) {
  private val binding = CommunityNotificationBinding.bind(itemView)

  init {
    binding.notificationContainer.setOnClickListener(this)
    binding.deleteButton.setOnClickListener(this)
    binding.markAsReadButton.setOnClickListener(this)
  }

  fun bindCommunityRejected(notification: NCenterItem.CommunityRejectedNotification) {
    binding.apply {
      communityLabel.text = notification.label
      bindReadMarkIcon(communityReadMarkIcon, notification.readAt)
      bindTimestamp(communityTimeStamp, notification.createdAt)
      tintDrawable(backgroundLayout.background, getItemBackgroundColor(), 0)

      statusIcon.setImageDrawable(
        ContextCompat.getDrawable(itemView.context, R.drawable.status_unsuccessful_icon)
      )

      statusIcon.setColorFilter(srcAtopFilter(getDeleteColor()))

      // The message text comes only from the translations map and is the same for every rejected
      // community. Nothing from the notification goes into it.
      communityMessage.text =
        getTranslations()["label_community_membership_request_declined"]

      loadImage(notification.image, communityAvatar, communityAvatar.layoutParams.width, communityAvatar.layoutParams.height)

      // When community is null the title is set to null, which a TextView shows as empty, so an
      // earlier item's title does not linger.
      communityTitle.text = notification.data.community?.title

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
