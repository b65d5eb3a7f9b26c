/*
 * Shows TaskProgram items in a RecyclerView, inflating one card layout per row and binding each
 * with the shared click callback. ListAdapter diffs submitted lists through
 * TaskProgramDiffCallback, and when a change arrives with a TaskProgram payload, the
 * three-argument bind uses that object instead of the stored item.
 */
package ui.program

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.program.adapter.TaskProgramViewHolder
import app.program.diff.TaskProgramDiffCallback
import com.evrinex.core.program.refactor.model.TaskProgram
import com.yanbal.android.maya.pe.R

class ProgramListAdapter(
    private val onClick: (TaskProgram) -> Unit
) : ListAdapter<TaskProgram, TaskProgramViewHolder>(TaskProgramDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TaskProgramViewHolder {
        // The parent is passed so the card gets its layout params, while attachToRoot stays false
        // because RecyclerView attaches item views itself.
        return TaskProgramViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_program_list_card, parent, false)
        )
    }

    override fun onBindViewHolder(holder: TaskProgramViewHolder, position: Int) {
        holder.bindTaskProgram(getItem(position), onClick)
    }

    override fun onBindViewHolder(
        holder: TaskProgramViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A TaskProgram payload rebinds the holder directly; anything else falls back to a full bind
        val payload = payloads.firstOrNull()
        if (payload is TaskProgram) holder.bindTaskProgram(payload, onClick)
        else super.onBindViewHolder(holder, position, payloads)
    }

}
