/*
 * Binds a new-post notification into a swipeable row showing the label, read mark, timestamp and
 * post title. The container and icon are tinted and stroked from the inherited theme getters. The
 * delete and mark-as-read buttons get colors and translated captions, and this holder handles
 * clicks on the container and both buttons. A swipe is sent to the events callback as ItemSwiped
 * with this holder.
 */
package app.ncenter

import android.view.View
import app.ncenter.adapter.NCenterAction
import app.ui.applyColor
import app.ui.applySolidColor
import app.ui.applyStroke
import app.ui.binding.NewPostBinding
import app.ui.dpToPx
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH

class NewPostViewHolder(
    itemView: View,
    nCenterEventsListener: (NCenterAction) -> Unit
) : NCenterVH(itemView, nCenterEventsListener) {
    private val binding: NewPostBinding = NewPostBinding.bind(itemView)

    init {
        binding.replyContainer.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.markAsReadButton.setOnClickListener(this)
    }

    /**
     * Closing the swipe layout returns the row to its closed position.
     */
    override fun resetSwipe() {
        binding.swipeLayout.close()
    }

    fun bindNewPostNotification(notification: NCenterItem.NewPostNotification) {
        binding.let { binding ->
            binding.replyStatusLabel.text = notification.label
            bindReadMarkIcon(binding.postReadMarkIcon, notification.readAt)
            bindTimestamp(binding.postTimeStamp, notification.createdAt)

            // set background color for that view group
            binding.notificationContainer.background.applyColor(getItemBackgroundColor(), 0)
            // set container stroke color and width
            binding.replyIconRoot.background.applySolidColor(getIconBackgroundColor())
            binding.replyIconRoot.background.applyStroke(getStrokeColor(), 1.dpToPx())

            // A null post sets a null title, which clears text left from an earlier bind.
            binding.postTitle.text = notification.data.post?.title

            binding.deleteButton.setBackgroundColor(getDeleteColor())
            binding.deleteButtonText.text = getTranslations()["button_delete"]

            binding.markAsReadButton.setBackgroundColor(getPrimaryColor())
            binding.markAsReadButtonText.text = getTranslations()["button_mark_as_read"]

            binding.swipeLayout.setOnSwipeListener {
                nCenterEventsListener(NCenterAction.ItemSwiped(this@NewPostViewHolder))
            }
        }
    }
}
