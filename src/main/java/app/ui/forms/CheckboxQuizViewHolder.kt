/*
 * Renders a multiple-answer quiz question as one custom checkbox per option and reports the
 * checked positions through the onEvent callback. Answers travel both ways as lists of Doubles
 * holding child positions: getCheckedIndexes builds them from the checked boxes, and showResult
 * reads them back by matching each box's position. bindItem rebuilds the boxes before the base
 * bind runs, so they exist by the time anything after it touches the container. The status style
 * hooks recolour only the indicator view, and the error text is shown or hidden on top of the base
 * error handling.
 */
package app.ui.forms

import android.graphics.Color
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.core.view.children
import app.taskunit.FormEvent
import app.taskunit.UnitItem
import app.ui.binding.QuizCheckboxBinding
import app.ui.dpToPx
import com.evrinex.core.task.refactor.model.config.quiz.QuizOption
import com.evrinex.evrinex.core.common.view.ui.RWUnitCheckbox

class CheckboxQuizViewHolder(
    itemView: View,
    private val onEvent: (FormEvent) -> Unit,
) : BaseUploadViewHolder<UnitItem.QuizDetailsItem>(itemView) {

    override val binding = QuizCheckboxBinding.bind(itemView)

    /**
     * Resolved on first use, which is the first outline request, from a fixed 8 dp.
     */
    private val cornerRadiusPx by lazy { 8.dpToPx().toFloat() }
    /**
     * Stays null because this holder takes no description view from its binding.
     */
    override var descriptionView: TextView? = null
    override val titleView: TextView
        get() = binding.tvTitle

    init {
        // Runs once per holder, so the rounded clip and the error text colour are set up once
        // rather than on every bind.
        enableLinkMovement()
    }

    override fun bindItem(item: UnitItem.QuizDetailsItem) {
        bindQuizBody(item)
        super.bindItem(item)
        // The quiz title is always marked required, whatever the item says.
        showTitle(item.quiz.questionText, isRequired = true)
    }

    private fun bindQuizBody(item: UnitItem.QuizDetailsItem) {
        val container = binding.cbContainer
        // A holder can be bound again; without clearing, options from an earlier bind would stack
        // below the new ones.
        container.removeAllViews()
        item.quiz.options.forEach { option ->
            container.addView(createCheckbox(option))
        }
    }

    private fun createCheckbox(option: QuizOption): RWUnitCheckbox {
        return RWUnitCheckbox(itemView.context).apply {
            text = option.optionText
            setCorrectAnswer(option.isCorrect)
            setTextColor(neutral900Color)
            // Each click emits the full checked set, not a delta: with options 0 and 2 checked,
            // the event carries [0.0, 2.0].
            setOnCheckedChangeListener { _, _ ->
                // Only user clicks emit an event, not programmatic state changes
                if (isPressed) {
                    onEvent(FormEvent.ItemValueEvent.OnQuizChange(currentItem, getCheckedIndexes()))
                }
            }
        }
    }

    override fun showResult(result: Any?) {
        // A null or non-list result becomes an empty list, which unchecks every box; Int elements
        // are dropped by filterIsInstance, so only Doubles match. For example, [1.0, 3.0] checks
        // positions 1 and 3.
        val indexed = (result as? List<*>)?.filterIsInstance<Double>() ?: emptyList()
        binding.cbContainer.children.forEachIndexed { index, view ->
            (view as? RWUnitCheckbox)?.apply {
                highlightAnswer = currentItem.shouldShowCorrectAnswers()
                val selected = indexed.contains(index.toDouble())
                // A box is marked as previously answered only when it is selected and correct
                // answers are being shown.
                previouslyAnswered = selected && currentItem.shouldShowCorrectAnswers()
                isChecked = selected
                isEnabled = currentItem.isEnabled
            }
        }
    }

    /**
     * Positions count every child, so a non-checkbox child still takes a position but is never
     * reported.
     */
    private fun getCheckedIndexes() = binding.cbContainer.children
        .mapIndexedNotNull { index, view -> if ((view as? RWUnitCheckbox)?.isChecked == true) index.toDouble() else null }
        .toList()

    /**
     * The style hooks differ only in the indicator colour, and the default state makes it
     * transparent.
     */
    override fun applyDefaultStyle() {
        binding.indicator.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun applyDraftStyle() {
        binding.indicator.setBackgroundColor(secondaryColor)
    }

    override fun applyRejectedStyle() {
        binding.indicator.setBackgroundColor(errorColor)
    }

    override fun applyInReviewStyle() {
        binding.indicator.setBackgroundColor(noticeColor)
    }

    override fun applyApprovedStyle() {
        binding.indicator.setBackgroundColor(successColor)
    }

    override fun showErrorMessage(message: String) {
        super.showErrorMessage(message)
        binding.tvError.apply {
            visibility = View.VISIBLE
            text = message
        }
    }

    override fun hideError() {
        super.hideError()
        // GONE rather than INVISIBLE, so the hidden error takes no space.
        binding.tvError.visibility = View.GONE
    }

    override fun enableLinkMovement() {
        super.enableLinkMovement()
        binding.contentLayout.apply {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // The view's size is read each time the outline is computed, so the rounding
                    // follows the current bounds.
                    outline.setRoundRect(0, 0, view.width, view.height, cornerRadiusPx)
                }
            }
            // Without this, children would draw past the rounded corners.
            clipToOutline = true
        }
        binding.tvError.setTextColor(errorColor)
    }
}
