/*
 * Binds a badge notification row. It fills the label, read mark, timestamp, tinted icon
 * background, remote badge image and badge title, then colours and labels the delete and
 * mark-as-read buttons from the translations. The content area and both buttons send their clicks
 * to this holder. A swipe reports the holder through ItemSwiped, and resetSwipe resets the swipe
 * layout.
 */
package app.ncenter

import android.view.View
import app.ncenter.adapter.NCenterAction
import app.ui.ViewUtils
import app.ui.DrawableColorUtils
import app.ui.binding.BadgeNotificationBinding
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH

class BadgeNotificationViewHolder(itemView: View, nCenterEventsListener: (NCenterAction) -> Unit) :
    NCenterVH(itemView, nCenterEventsListener) {
    private val binding = BadgeNotificationBinding.bind(itemView)

    /**
     * The holder passes itself as the click listener, so this is done once at creation rather than
     * on every bind.
     */
    init {
        binding.contentLayout.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.markAsReadButton.setOnClickListener(this)
    }

    override fun resetSwipe() {
        binding.swipeLayout.reset()
    }

    fun bindBadge(notification: NCenterItem.BadgeNotification) {
        // The badge-type icon is coloured with the points colour through ViewUtils.srcAtopFilter.
        binding.badgeTypeIcon.colorFilter = ViewUtils.srcAtopFilter(pointsColor())
        binding.badgeLabel.text = notification.label
        bindReadMarkIcon(binding.badgeReadMarkIcon, notification.readAt)
        bindTimestamp(binding.badgeTimeStamp, notification.createdAt)

        DrawableColorUtils.setTint(binding.badgeIconBackground.background, imageBackgroundColor(), 0)

        // the last parameter of loadImage keeps its default value
        loadImage(
            notification.image,
            binding.badgeIcon,
            binding.badgeIcon.layoutParams.width,
            binding.badgeIcon.layoutParams.height
        )

        // A null badge sets null text on the title.
        binding.badgeTitle.text = notification.data.badge?.title

        binding.deleteButton.setBackgroundColor(getDeleteColor())
        binding.deleteLabel.text = getTranslations()["button_delete"]
        binding.markAsReadButton.setBackgroundColor(getPrimaryColor())
        binding.markAsReadLabel.text = getTranslations()["button_mark_as_read"]

        // This listener is replaced on every bind. It reports the holder itself rather than an
        // item, so the receiver deals with whatever notification the holder shows at that moment.
        binding.swipeLayout.setOnSwipeListener {
            nCenterEventsListener.invoke(NCenterAction.ItemSwiped(this))
        }
    }
}
