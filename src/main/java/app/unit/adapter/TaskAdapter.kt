/*
 * Shows UserTask rows with TaskViewHolder, and ListAdapter diffs each submitted list with
 * UserTaskDiffCallback.
 */
package app.unit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.diff.UserTaskDiffCallback
import app.task.card.TaskViewHolder
import com.evrinex.core.task.refactor.model.UserTask
import com.yanbal.android.maya.pe.R

class TaskAdapter(
    private val onItemClick: (UserTask) -> Unit
) : ListAdapter<UserTask, TaskViewHolder>(UserTaskDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_suggested_user_task, parent, false)

        // The click callback is given to the holder once, when it is created, rather than on every
        // bind.
        return TaskViewHolder(view, onItemClick)
    }

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    /**
     * The last payload is bound directly if it is a UserTask. Otherwise super falls back to the
     * full bind of currentList[position].
     */
    override fun onBindViewHolder(
        holder: TaskViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (payloads.lastOrNull() as? UserTask)
            ?.let { task: UserTask -> holder.bind(task) }
            ?: super.onBindViewHolder(holder, position, payloads)
    }
}
