/*
 * Renders a single-answer quiz question as custom radio buttons inside a RadioGroup and reports
 * the chosen position through onEvent. The event carries a one-element list of Doubles, the same
 * OnQuizChange shape the checkbox quiz uses, and showResult reads only the first element of such a
 * list back. bindItem rebuilds the buttons and replaces the group's listener before the base bind,
 * and the title is always marked required. The indicator colour follows the status style hooks,
 * and the content layout gets the same 8 dp rounded clip as the checkbox quiz.
 */
package app.ui.forms

import android.graphics.Color
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import app.taskunit.FormEvent
import app.taskunit.UnitItem
import app.ui.binding.RadioQuestionBinding
import app.ui.dpToPx
import com.evrinex.core.task.refactor.model.config.quiz.QuizOption
import com.evrinex.evrinex.core.common.view.ui.RWUnitRadioButton

class RadioQuizViewHolder(
    itemView: View,
    private val onEvent: (FormEvent) -> Unit,
) : BaseUploadViewHolder<UnitItem.QuizDetailsItem>(itemView) {

    override val binding = RadioQuestionBinding.bind(itemView)

    private val cornerRadiusPx by lazy { 8.dpToPx().toFloat() }
    override var descriptionView: TextView? = null
    override val titleView: TextView
        get() = binding.tvTitle

    init {
        enableLinkMovement()
    }

    override fun bindItem(item: UnitItem.QuizDetailsItem) {
        bindQuizBody(item)
        super.bindItem(item)
        showTitle(item.quiz.questionText, isRequired = true)
    }

    private fun bindQuizBody(item: UnitItem.QuizDetailsItem) {
        binding.radioGroup.apply {
            removeAllViews()
            item.quiz.options.forEach { option -> addView(createRadioButton(option)) }
            // Set again on every bind, so the listener captures the item of this bind and replaces
            // the previous one.
            setOnCheckedChangeListener { _, checkedId ->
                val checkedOption = findViewById<View>(checkedId) as RWUnitRadioButton
                // Only user clicks emit an event, not programmatic state changes
                if (checkedOption.isPressed) {
                    // The position is the button's child index: choosing the third button emits
                    // listOf(2.0).
                    onEvent(FormEvent.ItemValueEvent.OnQuizChange(item, listOf(indexOfChild(checkedOption).toDouble())))
                }
            }
        }
    }

    private fun createRadioButton(option: QuizOption): RWUnitRadioButton {
        return RWUnitRadioButton(itemView.context).apply {
            text = option.optionText
            // Stored on the button for use when correct answers are highlighted.
            correctAnswer = option.isCorrect
            setTextColor(neutral900Color)
        }
    }

    override fun showResult(result: Any?) {
        // A null or non-list result, or a list without Doubles, leaves index null, so no button
        // ends up checked.
        val indexed = (result as? List<*>)?.filterIsInstance<Double>()
        // Only the first Double counts and toInt truncates it: [2.0, 0.0] selects position 2
        // alone.
        val index = indexed?.firstOrNull()?.toInt()
        for (i in 0 until binding.radioGroup.childCount) {
            (binding.radioGroup.getChildAt(i) as? RWUnitRadioButton)?.apply {
                highlightAnswer = currentItem.shouldShowCorrectAnswers()
                val selected = i == index
                // The previous-answer mark needs both the selection and correct answers being
                // shown.
                previouslyAnswered = selected && currentItem.shouldShowCorrectAnswers()
                isChecked = selected
                isEnabled = currentItem.isEnabled
                if (selected) return@apply
            }
        }
    }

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
        binding.tvError.visibility = View.GONE
    }

    override fun enableLinkMovement() {
        super.enableLinkMovement()
        binding.contentLayout.apply {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, cornerRadiusPx)
                }
            }
            clipToOutline = true
        }
        // Set once from init, because enableLinkMovement is called there.
        binding.tvError.setTextColor(errorColor)
    }
}
