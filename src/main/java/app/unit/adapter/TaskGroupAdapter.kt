/*
 * Shows program groups of UserRalteRen, optionally followed by a button row that opens the task
 * history. getItemViewType picks the row type from the item's itemViewType string, and submitTasks
 * adds a placeholder carrying that marker so the button row goes to TaskHistoryButtonViewHolder.
 * Both holder kinds get the same styles map. Clicks reach the caller through onEvent, which the
 * program holder receives directly and the history holder triggers through bindItem.
 */
package app.unit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diff.UserRalteRenDiffCallback
import app.event.TaskListEvent
import app.task.card.ProgramGroupViewHolder
import app.task.card.TaskHistoryButtonViewHolder
import com.evrinex.core.task.refactor.model.UserRalteRen
import com.yanbal.android.maya.pe.R

class TaskGroupAdapter(
    private val styles: Map<String, String?>,
    private val onEvent: (TaskListEvent) -> Unit,
) : ListAdapter<UserRalteRen, RecyclerView.ViewHolder>(UserRalteRenDiffCallback()) {

    companion object {
        private const val VIEW_TYPE_PROGRAM = 1
        private const val VIEW_TYPE_HISTORY_BUTTON = 2
    }

    /**
     * Any value other than the exact marker, including null, counts as a program. For example, [A,
     * B, placeholder] yields the types 1, 1, 2.
     */
    override fun getItemViewType(position: Int): Int =
        if (currentList[position].itemViewType == "view_task_history") {
            VIEW_TYPE_HISTORY_BUTTON
        } else {
            VIEW_TYPE_PROGRAM
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HISTORY_BUTTON -> {
                val view = inflater.inflate(R.layout.item_view_task_history, parent, false)
                TaskHistoryButtonViewHolder(view, styles)
            }

            else -> {
                val view = inflater.inflate(R.layout.item_task_program_list, parent, false)
                ProgramGroupViewHolder(view, styles, onEvent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(getItem(position), holder, position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A UserRalteRen payload is bound directly. Any other payload, or none, goes to super,
        // which falls back to the full bind.
        val item = payloads.lastOrNull() as? UserRalteRen
        if (item != null) {
            bindItem(item, holder, position)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * The placeholder is added to the caller's own list object. ListAdapter ignores a resubmission
     * of the instance it already holds, so a change only shows once a different list is passed.
     */
    fun submitTasks(items: MutableList<UserRalteRen>?, showHistoryItem: Boolean) {
        // The history button row is appended only to an existing list
        if (showHistoryItem) {
            items?.add(createHistoryPlaceholder())
        }

        submitList(items)
    }

    private fun bindItem(
        item: UserRalteRen,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The history row ignores item and only wires its click to send OpenTaskHistory.
        if (holder is TaskHistoryButtonViewHolder) {
            holder.bind {
                onEvent.invoke(TaskListEvent.OpenTaskHistory())
            }
        } else if (holder is ProgramGroupViewHolder) {
            // The second argument is true only for the row at adapter position 0.
            holder.bind(
                item,
                position == 0
            )
        }
    }

    /**
     * Only itemViewType is set and every other field keeps its constructor default.
     */
    private fun createHistoryPlaceholder(): UserRalteRen = UserRalteRen(
        itemViewType = "view_task_history",
    )
}
