/*
 * Binds a row for an accepted community notification. It fills the label, read mark, timestamp,
 * tinted avatar background, avatar image and community title. It adds a success status icon and a
 * translated welcome line, then colours and labels the delete and mark-as-read buttons. Clicks on
 * the content area and on both buttons go to this holder, and a swipe reports the holder through
 * ItemSwiped so that resetSwipe can reset the swipe layout.
 */
package app.ncenter

import android.view.View
import androidx.core.content.ContextCompat
import app.ncenter.adapter.NCenterAction
import app.ui.ViewUtils
import app.ui.DrawableColorUtils
import app.ui.binding.CommunityNotificationBinding
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH
import com.yanbal.android.maya.pe.R

class CommunityNotificationViewHolder(itemView: View, nCenterEventsListener: (NCenterAction) -> Unit) :
    NCenterVH(itemView, nCenterEventsListener) {
    private val binding = CommunityNotificationBinding.bind(itemView)

    /**
     * The holder itself is the click listener for all three views, so they are registered once
     * here and not on every bind.
     */
    init {
        binding.contentLayout.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.markAsReadButton.setOnClickListener(this)
    }

    override fun resetSwipe() {
        binding.swipeLayout.reset()
    }

    fun bindCommunityAccepted(notification: NCenterItem.CommunityAcceptedNotification) {
        binding.communityLabel.text = notification.label
        bindReadMarkIcon(binding.communityReadMarkIcon, notification.readAt)
        bindTimestamp(binding.communityTimeStamp, notification.createdAt)

        DrawableColorUtils.setTint(binding.communityAvatarBackground.background, imageBackgroundColor(), 0)

        // Every accepted notification gets the same status_successful_icon drawable, tinted with
        // the success colour.
        binding.communityStatusIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.status_successful_icon))
        binding.communityStatusIcon.setColorFilter(ViewUtils.srcAtopFilter(successColor()))

        binding.communityWelcomeText.text = getTranslations()["label_welcome_to_the_community"]

        // the last parameter of loadImage keeps its default value
        loadImage(
            notification.image,
            binding.communityAvatar,
            binding.communityAvatar.layoutParams.width,
            binding.communityAvatar.layoutParams.height
        )

        // A null community sets null text on the title.
        binding.communityTitle.text = notification.data.community?.title

        binding.deleteButton.setBackgroundColor(getDeleteColor())
        binding.deleteLabel.text = getTranslations()["button_delete"]
        binding.markAsReadButton.setBackgroundColor(getPrimaryColor())
        binding.markAsReadLabel.text = getTranslations()["button_mark_as_read"]

        // This listener is replaced on every bind and reports this holder, so the receiver acts on
        // whatever item the holder currently shows.
        binding.swipeLayout.setOnSwipeListener {
            nCenterEventsListener.invoke(NCenterAction.ItemSwiped(this))
        }
    }
}
