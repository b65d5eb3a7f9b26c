/*
 * Tells DiffUtil that two TaskProgram rows are the same entry when their ids match, and unchanged
 * when equals holds for the whole object.
 */
package app.program.diff

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.program.refactor.model.TaskProgram

class TaskProgramDiffCallback : DiffUtil.ItemCallback<TaskProgram>() {
    override fun areItemsTheSame(oldItem: TaskProgram, newItem: TaskProgram): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: TaskProgram, newItem: TaskProgram): Boolean =
        oldItem == newItem
}
