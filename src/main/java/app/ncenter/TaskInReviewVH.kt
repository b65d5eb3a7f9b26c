/*
 * Binds a task-in-review notification into a swipeable row of the shared task layout: label, read
 * mark, timestamp, tinted background, task image, and a pending status icon. It also shows an
 * optional pending-points count and a title that joins the unit and task titles. Clicks on the
 * container and both swipe buttons go to this holder as their OnClickListener. A finished swipe
 * reaches nCenterEventsListener as ItemSwiped(this), and resetSwipe calls reset() on the swipe
 * layout.
 */
package app.ncenter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ncenter.adapter.NCenterAction
import app.ui.binding.TaskNotificationBinding
import app.ui.srcAtopFilter
import app.ui.tintDrawable
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.SwipeLayout
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH
import com.yanbal.android.maya.pe.R

class TaskInReviewVH(itemView: View, nCenterEventsListener: (NCenterAction) -> Unit) :
    NCenterVH(itemView, nCenterEventsListener) {

  private val binding = TaskNotificationBinding.bind(itemView)

  init {
    binding.notificationContainer.setOnClickListener(this)
    binding.deleteButton.setOnClickListener(this)
    binding.markAsReadButton.setOnClickListener(this)
  }

  fun bindTaskInReview(notification: NCenterItem.TaskInReviewNotification) {
    binding.apply {
      taskLabel.text = notification.label

      bindReadMarkIcon(taskReadMarkIcon, notification.readAt)

      bindTimestamp(taskTimeStamp, notification.createdAt)

      tintDrawable(backgroundLayout.background, getItemBackgroundColor(), 0)

      loadImage(notification.image, taskImage, taskImage.layoutParams.width, taskImage.layoutParams.height)

      statusIcon.setImageDrawable(
        ContextCompat.getDrawable(itemView.context, R.drawable.status_pending)
      )

      // statusIconColor() may give null. In that case setColorFilter is skipped on this bind, and
      // the icon keeps any filter it already carries.
      statusIconColor()?.let { color -> statusIcon.setColorFilter(srcAtopFilter(color)) }

      // Any non-zero count, negative ones included, shows the points. For example, 0 hides the
      // icon and the count, while 25 shows "25".
      val hasPoints = notification.data.pointsPending != 0

      // Visibility is written in both directions on every bind, so a holder bound again for an
      // item with no pending points hides them.
      pointsCount.isVisible = hasPoints
      pointsIcon.isVisible = hasPoints

      if (hasPoints) {
        pointsIcon.setImageDrawable(
          ContextCompat.getDrawable(itemView.context, R.drawable.kpi_points)
        )
        pointsIcon.setColorFilter(srcAtopFilter(pointsColor()))

        pointsCount.text = notification.data.pointsPending.toString()
      }

      var taskTitle: String? = notification.data.task?.title

      // The unit title, when present, prefixes the task title
      if (notification.data.unitConfig != null) {
        // Example: unit title "Unit 2" and task title "Survey" give "Unit 2 • Survey". Without a
        // unitConfig only "Survey" is shown.
        taskTitle = "${notification.data.unitConfig?.title} • ${notification.data.task?.title}"
      }

      this.taskTitle.text = taskTitle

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
