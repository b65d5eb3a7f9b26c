/*
 * Binds a comment-reply notification into a swipeable row by filling in the label, read mark,
 * timestamp and reply subject title. The row and icon backgrounds are tinted from the inherited
 * theme getters, and the delete and mark-as-read buttons get colors and translated captions. The
 * holder itself is the click listener for the container and both buttons. A swipe is reported to
 * the shared events callback as an ItemSwiped that carries this holder.
 */
package app.ncenter

import android.view.View
import app.ncenter.adapter.NCenterAction
import app.ui.applyColor
import app.ui.applySolidColor
import app.ui.applyStroke
import app.ui.binding.SwipeReplyBinding
import app.ui.dpToPx
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH

class CommentReplyViewHolder(
    itemView: View,
    nCenterEventsListener: (NCenterAction) -> Unit
) : NCenterVH(itemView, nCenterEventsListener) {

    /**
     * Bound once at construction, so every later bind writes into the same child views.
     */
    private val binding: SwipeReplyBinding =
        SwipeReplyBinding.bind(itemView)

    init {
        binding.notificationContainer.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.markAsReadButton.setOnClickListener(this)
    }

    override fun resetSwipe() {
        binding.swipeLayout.close()
    }

    fun bindCommentReplyNotification(notification: NCenterItem.CommentReplyNotification) {
        binding.let { binding ->
            binding.replyStatusLabel.text = notification.label
            bindReadMarkIcon(binding.replyReadMarkIcon, notification.readAt)
            bindTimestamp(binding.replyTimeStamp, notification.createdAt)

            // set background color for that view group
            binding.replyContainer.background.applyColor(getItemBackgroundColor(), 0)
            // set container stroke color and width
            binding.replyIconRoot.background.applySolidColor(getIconBackgroundColor())
            // 1.dpToPx() converts one density-independent pixel into the stroke width in pixels
            // for the current screen.
            binding.replyIconRoot.background.applyStroke(getStrokeColor(), 1.dpToPx())

            // A missing subject sets a null title, which clears any text left from an earlier
            // bind.
            binding.replyTitle.text = notification.data.subject?.title

            binding.deleteButton.setBackgroundColor(getDeleteColor())
            binding.deleteButtonText.text = getTranslations()["button_delete"]

            binding.markAsReadButton.setBackgroundColor(getPrimaryColor())
            binding.markAsReadButtonText.text = getTranslations()["button_mark_as_read"]

            // The action carries this holder, so whoever receives the callback can tell which row
            // was swiped.
            binding.swipeLayout.setOnSwipeListener {
                nCenterEventsListener(NCenterAction.ItemSwiped(this@CommentReplyViewHolder))
            }
        }
    }
}
