/*
 * Binds an activity digest notification into a swipeable list row: label, read mark, timestamp, a
 * menu activity icon filtered with the primary color, the author avatar with an optional level
 * border, and the digest title. The constructor makes this holder the OnClickListener of the row
 * container and both swipe buttons. bindActivityDigest fills every view from one
 * ActivityDigestNotification and installs the swipe listener. A finished swipe goes to
 * nCenterEventsListener as NCenterAction.ItemSwiped carrying this holder, and resetSwipe returns
 * the row through the layout's reset().
 */
package app.ncenter

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import app.ncenter.adapter.NCenterAction
import app.ui.binding.DigestItemBinding
import app.ui.dpToPx
import app.ui.srcAtopFilter
import app.ui.tintDrawable
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.SwipeLayout
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH
import com.yanbal.android.maya.pe.R

class ActivityDigestVH(itemView: View, nCenterEventsListener: (NCenterAction) -> Unit) :
    NCenterVH(itemView, nCenterEventsListener) {

  private val binding = DigestItemBinding.bind(itemView)

  init {
    binding.notificationContainer.setOnClickListener(this)
    binding.deleteButton.setOnClickListener(this)
    binding.markAsReadButton.setOnClickListener(this)
  }

  fun bindActivityDigest(notification: NCenterItem.ActivityDigestNotification) {
    binding.apply {
      digestLabel.text = notification.label

      bindReadMarkIcon(digestReadMarkIcon, notification.readAt)

      bindTimestamp(digestTimeStamp, notification.createdAt)

      digestTypeIcon.setImageDrawable(
        ContextCompat.getDrawable(itemView.context, R.drawable.menu_activity)
      )
      digestTypeIcon.setColorFilter(srcAtopFilter(getPrimaryColor()))

      tintDrawable(digestContainer.background, getItemBackgroundColor(), 0)

      // The requested image size is taken from the avatar's layout params, so it follows whatever
      // width and height the layout declares.
      loadImage(notification.image, authorAvatar, authorAvatar.layoutParams.width, authorAvatar.layoutParams.height)

      // The author's level color outlines the avatar; without one the border width is cleared.
      notification.data.level?.color.let { color ->
        if (color != null) {
          authorAvatar.borderWidth = dpToPx(3)
          // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
          // IllegalArgumentException for anything else, so level.color must use such a form.
          authorAvatar.borderColor = Color.parseColor(color)
        } else {
          // Zero is written explicitly so that a holder bound again for an item without a level
          // drops the border left by an earlier item.
          authorAvatar.borderWidth = dpToPx(0)
        }
      }

      digestContent.text = notification.data.title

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
