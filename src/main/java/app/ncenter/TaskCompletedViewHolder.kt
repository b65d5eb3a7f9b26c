/*
 * Binds a row for a completed task. It fills the label, read mark, timestamp, tinted image
 * background, task image and task title, then sets a success status icon. The points icon and
 * count appear only when points were received. Finally it colours and labels the delete and
 * mark-as-read buttons. Clicks on the content area and on both buttons go to this holder, and a
 * swipe reports it through ItemSwiped.
 */
package app.ncenter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ncenter.adapter.NCenterAction
import app.ui.ViewUtils
import app.ui.DrawableColorUtils
import app.ui.binding.TaskNotificationBinding
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH
import com.yanbal.android.maya.pe.R

class TaskCompletedViewHolder(itemView: View, nCenterEventsListener: (NCenterAction) -> Unit) :
    NCenterVH(itemView, nCenterEventsListener) {

    /**
     * This uses the same TaskNotificationBinding layout as TaskNotificationViewHolder. This holder
     * differs in its status drawable and colour, its points drawable, and the field it reads
     * points from.
     */
    private val binding = TaskNotificationBinding.bind(itemView)

    init {
        binding.contentLayout.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.markAsReadButton.setOnClickListener(this)
    }

    override fun resetSwipe() {
        binding.swipeLayout.reset()
    }

    fun bindTaskCompleted(notification: NCenterItem.TaskCompletedNotification) {
        binding.taskLabel.text = notification.label
        bindReadMarkIcon(binding.taskReadMarkIcon, notification.readAt)
        bindTimestamp(binding.taskTimeStamp, notification.createdAt)

        DrawableColorUtils.setTint(binding.taskImageBackground.background, imageBackgroundColor(), 0)

        // the last parameter of loadImage keeps its default value
        loadImage(notification.image, binding.taskImage, binding.taskImage.layoutParams.width, binding.taskImage.layoutParams.height)

        // The status icon uses status_successful tinted with the success colour, which separates a
        // completed task from an available one.
        binding.taskStatusIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.status_successful))
        binding.taskStatusIcon.setColorFilter(ViewUtils.srcAtopFilter(successColor()))

        // Any value other than zero shows the points, including negatives. For example, 0 hides
        // both views and 15 shows "15". Visibility is set on every bind because the row may be
        // recycled from an item with a different value.
        val showPoints = notification.data.pointsReceived != 0
        binding.pointsCount.isVisible = showPoints
        binding.pointsIcon.isVisible = showPoints

        // The drawable and text are only updated when the points are visible. Hidden views keep
        // their old content, which does not show.
        if (showPoints) {
            binding.pointsIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.kpi_points_active))
            binding.pointsIcon.setColorFilter(ViewUtils.srcAtopFilter(pointsColor()))
            binding.pointsCount.text = notification.data.pointsReceived.toString()
        }

        binding.taskTitle.text = notification.data.task?.title

        binding.deleteButton.setBackgroundColor(getDeleteColor())
        binding.deleteLabel.text = getTranslations()["button_delete"]
        binding.markAsReadButton.setBackgroundColor(getPrimaryColor())
        binding.markAsReadLabel.text = getTranslations()["button_mark_as_read"]

        // This listener is replaced on every bind and reports this holder to the events listener.
        binding.swipeLayout.setOnSwipeListener {
            nCenterEventsListener.invoke(NCenterAction.ItemSwiped(this))
        }
    }
}
