/*
 * Fills a search-results category card with task rows. bind casts the preview, sets the header and
 * see-all link, then rebuilds the rows from items. Each row shows the task program name (only when
 * it is not blank), the task's title and summary, and a cover from the result model. The injected
 * TaskStatusBinder sets up the status icon and the transition button. A tap reports the task id
 * only when the item carries one.
 */
package search.holders

import android.view.LayoutInflater
import android.view.View
import app.search.ItemClickAction
import app.task.ui.TaskStatusBinder
import app.ui.binding.CategoryHeaderBinding
import app.ui.binding.TaskItemBinding
import com.evrinex.core.search.model.SearchResultPreview
import com.evrinex.evrinex.core.common.utils.loadImage
import com.yanbal.android.maya.pe.R
import org.koin.core.component.inject

class TaskPreviewHolder(
    itemView: View,
    private val onEvent: (ItemClickAction) -> Unit
) : SearchPreviewViewHolder(itemView) {

    private val binding = CategoryHeaderBinding.bind(itemView)
    /**
     * Injected lazily by Koin. It receives the status icon, its container and the transition
     * button of every row.
     */
    private val statusHelper: TaskStatusBinder by inject()

    private fun bindItems(preview: SearchResultPreview.SearchResultUserTaskPreview) {
        binding.resultsParent.removeAllViews()
        preview.items.forEachIndexed { index, item ->
            val itemBinding = TaskItemBinding.inflate(
                LayoutInflater.from(itemView.context),
                binding.resultsParent,
                false
            )
            with(itemBinding) {
                // A tap sends OnTaskItemClick only when the item has a userTask with a non-null
                // id; otherwise the tap does nothing.
                root.setOnClickListener {
                    item.userTask?.id?.let { taskId ->
                        onEvent(
                            ItemClickAction.OnTaskItemClick(
                                categoryIndex = categoryIndex(),
                                itemIndex = index,
                                taskId = taskId
                            )
                        )
                    }
                }
                // A null or blank program title hides the label, but the text is still assigned
                // either way.
                val group = item.userTask?.taskProgram?.title
                programName.visibility =
                    if (group.isNullOrBlank()) View.GONE else View.VISIBLE
                programName.text = group
                // Title and summary come from userTask, so both are null when the item has no
                // task.
                taskTitle.text = item.userTask?.title
                summary.text = item.userTask?.summary
                // The cover URL comes from resultModel rather than userTask, and is sized to the
                // layout params set by inflating into resultsParent.
                loadImage(
                    item.resultModel?.imageUrl,
                    taskCover,
                    taskCover.layoutParams.width,
                    taskCover.layoutParams.height
                )
                // The binder receives the whole item, not just userTask, along with the three
                // status views of this row.
                statusHelper.bindTaskStatus(
                    item,
                    taskStatusIcon,
                    taskStatusIconContainer,
                    taskTransitionButton
                )
                binding.resultsParent.addView(root)
            }
        }
    }

    override fun bind(result: SearchResultPreview) {
        // Throws ClassCastException unless the preview is the user-task subtype.
        val preview = result as SearchResultPreview.SearchResultUserTaskPreview
        val count = "${countPrefix()}${preview.totalItems}"
        binding.headerTitle.setTranslatedText(R.string.title_navigation_tasks, -1)
        binding.counter.text = count
        binding.seeAllLabel.setTranslatedText(R.string.button_see_all, -1)
        binding.seeAllLabel.setTextColor(accentColor())
        binding.seeAllLabel.setOnClickListener {
            onEvent(
                ItemClickAction.OnSeeAllClicked(
                    categoryIndex = categoryIndex()
                )
            )
        }
        bindItems(preview)
    }
}
