/*
 * Binds a level notification into a swipeable row in the same steps as the sibling holders:
 * primary-colour icon tint, label, read mark, timestamp, avatar with an optional level-coloured
 * border, and the delete and mark-as-read buttons. The level title is the only content text.
 * Clicks on the container and on both buttons are routed to the holder and set up once in init,
 * and swipes are reported through the shared listener.
 */
package app.ncenter

import android.graphics.Color
import android.view.View
import app.ncenter.adapter.NCenterAction
import app.ui.ViewUtils
import app.ui.dpToPx
import app.ui.setDrawableColor
import app.ui.binding.LevelBinding
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH

class LevelViewHolder(
    itemView: View,
    nCenterEventsListener: (NCenterAction) -> Unit
) : NCenterVH(itemView, nCenterEventsListener) {

    private val binding: LevelBinding = LevelBinding.bind(itemView)

    init {
        binding.notificationContainer.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.markAsReadButton.setOnClickListener(this)
    }

    override fun resetSwipe() {
        binding.swipeLayout.close()
    }

    fun bindLevelNotification(notification: NCenterItem.LevelNotification) {
        with(binding) {
            levelIcon.setColorFilter(ViewUtils.srcAtopFilter(getPrimaryColor()))
            levelLabel.text = notification.label
            bindReadMarkIcon(newLevelReadMarkIcon, notification.readAt)
            bindTimestamp(newLevelTimeStamp, notification.createdAt)

            levelContainer.background.setDrawableColor(getItemBackgroundColor(), 0)

            // Reset first so that a rebind without a level colour keeps no border from the
            // previous item. Color.parseColor throws on a string it cannot read.
            newLevelAvatar.borderWidth = dpToPx(0)
            notification.data.level?.color?.let { levelColor ->
                newLevelAvatar.borderWidth = dpToPx(3)
                newLevelAvatar.borderColor = Color.parseColor(levelColor)
            }

            loadImage(notification.image, newLevelAvatar, newLevelAvatar.layoutParams.width, newLevelAvatar.layoutParams.height)

            // A missing level or title passes null, which shows an empty title rather than keeping
            // the old text.
            levelTitle.text = notification.data.level?.title

            deleteButton.setBackgroundColor(getDeleteColor())
            deleteButtonText.text = getTranslations()["button_delete"]

            markAsReadButton.setBackgroundColor(getPrimaryColor())
            markAsReadButtonText.text = getTranslations()["button_mark_as_read"]

            swipeLayout.setOnSwipeListener {
                nCenterEventsListener.invoke(NCenterAction.ItemSwiped(this@LevelViewHolder))
            }
        }
    }
}
