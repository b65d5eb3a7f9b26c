/*
 * Diffs UserRalteRen rows with equality for contents, and passes the new item as the payload.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.task.refactor.model.UserRalteRen

class UserRalteRenDiffCallback : DiffUtil.ItemCallback<UserRalteRen>() {
    /**
     * An item counts as the same only if id, taskProgram id and itemViewType all match. Two null
     * taskPrograms match on that part; one null and one present do not.
     */
    override fun areItemsTheSame(oldItem: UserRalteRen, newItem: UserRalteRen): Boolean = (oldItem.id == newItem.id) &&
            (oldItem.taskProgram?.id == newItem.taskProgram?.id) &&
            (oldItem.itemViewType == newItem.itemViewType)

    override fun areContentsTheSame(oldItem: UserRalteRen, newItem: UserRalteRen): Boolean = oldItem == newItem

    override fun getChangePayload(
        oldItem: UserRalteRen,
        newItem: UserRalteRen
    ): Any = newItem
}
