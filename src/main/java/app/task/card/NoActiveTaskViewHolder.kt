/*
 * Renders the card shown when a program has no active task. bind sets the translated title,
 * message and button texts, colours the button when the style map has a brand-secondary value, and
 * then shows or hides the history action. Because holders are reused, every bind resets both the
 * button's visibility and the row's click listener.
 */
package app.task.card

import android.graphics.Color
import android.view.View
import app.ui.binding.ProgramCardBinding
import com.evrinex.core.task.refactor.model.UserTask
import com.yanbal.android.maya.pe.R

internal class NoActiveTaskViewHolder(
    private val stylesMap: Map<String, String?>,
    private val tasksLeftCount: Int,
    view: View,
) : KoinViewHolder(view) {

    private val binding = ProgramCardBinding.bind(itemView)

    fun bind(userTask: UserTask, onViewTaskHistoryClick: () -> Unit) {
        bindTexts()
        // The history action appears only for tasks that are neither from the featured block nor
        // featured themselves.
        updateHistoryAction(
            showHistoryAction = !userTask.isFromFeaturedBlock && !userTask.featured,
            onViewTaskHistoryClick = onViewTaskHistoryClick,
        )
    }

    private fun bindTexts() {
        binding.titleText.setTranslatedText(
            resourceInt = R.string.label_no_task_active,
            quantity = tasksLeftCount,
        )
        binding.additionalText.setTranslatedText(R.string.message_check_back_later_for_more_tasks_to_complete, -1)
        binding.seeProgramDetails.setTranslatedText(R.string.button_see_program_history, -1)
        // A malformed colour string makes Color.parseColor throw; when the key is missing, the
        // button keeps its current text colour.
        stylesMap["styles_color_brand_secondary"]?.let { color ->
            binding.seeProgramDetails.setTextColor(Color.parseColor(color))
        }
    }

    private fun updateHistoryAction(
        showHistoryAction: Boolean,
        onViewTaskHistoryClick: () -> Unit,
    ) {
        binding.seeProgramDetails.visibility = if (showHistoryAction) View.VISIBLE else View.GONE
        // The listener is set on the whole row, not the button. It is cleared when the action is
        // hidden, so a recycled holder keeps no stale click.
        if (showHistoryAction) {
            itemView.setOnClickListener { onViewTaskHistoryClick() }
        } else {
            itemView.setOnClickListener(null)
        }
    }
}
