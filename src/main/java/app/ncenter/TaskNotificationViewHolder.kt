/*
 * Binds a row for an available task. It fills the label, read mark, timestamp, tinted image
 * background, task image and task title, and shows an active status icon in the primary colour.
 * The points icon and count appear only when the task's baseline points are not zero. It then
 * colours and labels the delete and mark-as-read buttons. Clicks on the content area and on both
 * buttons go to this holder, and a swipe reports it through ItemSwiped.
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

class TaskNotificationViewHolder(itemView: View, nCenterEventsListener: (NCenterAction) -> Unit) :
    NCenterVH(itemView, nCenterEventsListener) {

    /**
     * This is the same layout binding TaskCompletedViewHolder uses, so both holders fill the same
     * views.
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

    fun bindTaskAvailable(notification: NCenterItem.TaskAvailableNotification) {
        binding.taskLabel.text = notification.label
        bindReadMarkIcon(binding.taskReadMarkIcon, notification.readAt)
        bindTimestamp(binding.taskTimeStamp, notification.createdAt)

        DrawableColorUtils.setTint(binding.taskImageBackground.background, imageBackgroundColor(), 0)

        // the last parameter of loadImage keeps its default value
        loadImage(notification.image, binding.taskImage, binding.taskImage.layoutParams.width, binding.taskImage.layoutParams.height)
        // The status icon uses status_active tinted with the primary colour, which separates an
        // available task from a completed one.
        binding.taskStatusIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.status_active))
        binding.taskStatusIcon.setColorFilter(ViewUtils.srcAtopFilter(getPrimaryColor()))

        // Any non-zero baseline shows the points. For example, 0 hides both views and 20 shows
        // "20". Both visibilities are set on every bind so that a recycled row does not keep stale
        // state.
        val showPoints = notification.data.baselinePoints != 0
        binding.pointsCount.isVisible = showPoints
        binding.pointsIcon.isVisible = showPoints

        if (showPoints) {
            // This uses kpi_points, where a completed task uses kpi_points_active, tinted with the
            // points colour.
            binding.pointsIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.kpi_points))
            binding.pointsIcon.setColorFilter(ViewUtils.srcAtopFilter(pointsColor()))
            binding.pointsCount.text = notification.data.baselinePoints.toString()
        }

        binding.taskTitle.text = notification.data.task?.title

        binding.deleteButton.setBackgroundColor(getDeleteColor())
        binding.deleteLabel.text = getTranslations()["button_delete"]
        binding.markAsReadButton.setBackgroundColor(getPrimaryColor())
        binding.markAsReadLabel.text = getTranslations()["button_mark_as_read"]

        // This listener is replaced on every bind and reports this holder, so the receiver acts on
        // the item currently bound to it.
        binding.swipeLayout.setOnSwipeListener {
            nCenterEventsListener.invoke(NCenterAction.ItemSwiped(this))
        }
    }
}
