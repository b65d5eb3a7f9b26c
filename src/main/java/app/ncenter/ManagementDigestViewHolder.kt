/*
 * Binds a management digest notification into a swipeable row. Each bind sets the label, read mark
 * and timestamp, and places a fixed management icon tinted with the primary colour. It loads the
 * avatar and gives it a border only when the level has a colour, shows the digest title, and
 * styles the two swipe buttons. Container and button clicks go to the holder's own handler, which
 * is registered once at construction.
 */
package app.ncenter

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import app.ncenter.adapter.NCenterAction
import app.ui.ViewUtils
import app.ui.dpToPx
import app.ui.setDrawableColor
import app.ui.binding.DigestItemBinding
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH
import com.yanbal.android.maya.pe.R

class ManagementDigestViewHolder(
    itemView: View,
    nCenterEventsListener: (NCenterAction) -> Unit
) : NCenterVH(itemView, nCenterEventsListener) {

    private val binding: DigestItemBinding = DigestItemBinding.bind(itemView)

    init {
        binding.notificationContainer.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.markAsReadButton.setOnClickListener(this)
    }

    override fun resetSwipe() {
        binding.swipeLayout.close()
    }

    fun bindDigestNotification(notification: NCenterItem.ManagementDigestNotification) {
        with(binding) {
            digestLabel.text = notification.label
            bindReadMarkIcon(digestReadMarkIcon, notification.readAt)
            bindTimestamp(digestTimeStamp, notification.createdAt)

            // The icon is a fixed drawable, not taken from the notification, so every digest row
            // shows the same one.
            digestTypeIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.menu_management))
            digestTypeIcon.setColorFilter(ViewUtils.srcAtopFilter(getPrimaryColor()))

            digestContainer.background.setDrawableColor(getItemBackgroundColor(), 0)

            loadImage(notification.image, authorAvatar, authorAvatar.layoutParams.width, authorAvatar.layoutParams.height)

            // With no level colour, the border width is cleared. parseColor takes "#RRGGBB", "#AARRGGBB"
            // or a colour name and throws IllegalArgumentException on anything else.
            notification.data.level?.color?.let { levelColor ->
                authorAvatar.borderWidth = dpToPx(3)
                authorAvatar.borderColor = Color.parseColor(levelColor)
            } ?: run {
                authorAvatar.borderWidth = dpToPx(0)
            }

            // Shows data.title, which is separate from the label set above.
            digestContent.text = notification.data.title

            deleteButton.setBackgroundColor(getDeleteColor())
            deleteButtonText.text = getTranslations()["button_delete"]

            markAsReadButton.setBackgroundColor(getPrimaryColor())
            markAsReadButtonText.text = getTranslations()["button_mark_as_read"]

            swipeLayout.setOnSwipeListener {
                nCenterEventsListener.invoke(NCenterAction.ItemSwiped(this@ManagementDigestViewHolder))
            }
        }
    }
}
