/*
 * Binds a task search result into a row view and reports taps to the list owner through onEvent.
 * bindTask sets the click listener, program label, task texts and cover image, then hands the
 * status icon, its container and the transition button to the injected TaskStatusBinder.
 */
package search.adapter

import android.view.View
import app.search.ItemClickAction
import app.task.ui.TaskStatusBinder
import app.ui.binding.SearchTaskBinding
import com.evrinex.core.search.model.SearchResultUserTask
import com.evrinex.evrinex.core.common.utils.loadImage
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class SearchTaskViewHolder(itemView: View, private val onEvent: (ItemClickAction) -> Unit) :
    BaseViewHolder(itemView), KoinComponent {

    private val handler: TaskStatusBinder by inject()
    private val binding = SearchTaskBinding.bind(itemView)

    fun bindTask(searchTask: SearchResultUserTask) {
        // The position is read when the tap happens, not at bind time, and no event is sent when
        // the result has no userTask.
        binding.root.setOnClickListener {
            searchTask.userTask?.let {
                onEvent.invoke(ItemClickAction.OnTaskItemClick(itemIndex = bindingAdapterPosition, taskId = it.id))
            }
        }

        val task = searchTask.userTask
        // Plain let runs for a null title too, so the program label is hidden and its text cleared
        // whenever the task or its program is missing.
        task?.taskProgram?.title.let { title ->
            binding.programName.visibility =
                if (title.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.programName.text = title
        }

        binding.taskName.text = task?.title
        binding.taskSummary.text = task?.summary

        // The cover is requested at the width and height set in the view's layout params.
        loadImage(
            searchTask.resultModel?.imageUrl,
            binding.taskCover,
            binding.taskCover.layoutParams.width,
            binding.taskCover.layoutParams.height
        )
        handler.bindTaskStatus(
            searchTask,
            binding.taskStatusIcon,
            binding.taskStatusIconContainer,
            binding.taskTransitionButton
        )
    }
}
