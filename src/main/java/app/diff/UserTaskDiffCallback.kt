/*
 * Diffs UserTask rows by id for identity and equality for contents, and passes the new item as the
 * payload.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.task.refactor.model.UserTask

class UserTaskDiffCallback : DiffUtil.ItemCallback<UserTask>() {
    override fun areItemsTheSame(oldItem: UserTask, newItem: UserTask): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: UserTask, newItem: UserTask): Boolean =
        oldItem == newItem && oldItem.userTaskItemType != "loader_tasks_tag"

    override fun getChangePayload(
        oldItem: UserTask,
        newItem: UserTask
    ): Any = newItem
}
