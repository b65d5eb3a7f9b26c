/*
 * Binds one task card: the cover image, the program and task names, and the points badge. The
 * whole card reports clicks through onItemClick with the task from the latest bind. bind returns
 * the points TextView to its caller.
 */
package app.task.card

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TaskItemBinding
import app.ui.setOnClick
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.evrinex.core.common.utils.loadImage
import com.squareup.picasso.Picasso
import com.yanbal.android.maya.pe.R

/**
 * ViewHolder for Task item.
 */
class TaskViewHolder(
    itemView: View,
    private val onItemClick: (UserTask) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    private val binding = TaskItemBinding.bind(itemView)

    fun bind(item: UserTask): TextView {
        binding.root.setOnClick { onItemClick(item) }

        val coverUrl = item.coverUrl

        if (coverUrl.isNullOrBlank()) {
            Picasso.get()
                .load(R.drawable.task_bg_default)
                .fit()
                .centerCrop()
                .into(binding.taskCover)
        } else {
            // Posting defers loadCover until after layout, so taskCover's width and height are its
            // measured size rather than 0.
            binding.taskCover.post { binding.loadCover(coverUrl) }
        }

        // The task's own program title is used first, then the nested task's program title; if
        // both are missing, the text is null.
        val programTitle = item.taskProgram?.title
            ?: item.task?.taskProgram?.title
        binding.programName.text = programTitle
        binding.taskName.text = item.title
        // Points show only for scores above 0, but the text is set either way.
        binding.pointsIcon.visibility = if (item.scores > 0) View.VISIBLE else View.GONE
        binding.pointsCount.visibility = if (item.scores > 0) View.VISIBLE else View.GONE
        binding.pointsCount.text = item.scores.toString()
        return binding.pointsCount
    }

    private fun TaskItemBinding.loadCover(coverUrl: String) {
        loadImage(
            url = coverUrl,
            imageView = taskCover,
            width = taskCover.width,
            height = taskCover.height,
        )
    }
}
