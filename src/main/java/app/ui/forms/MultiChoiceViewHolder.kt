/*
 * Builds one RWUnitCheckbox per configured choice and reports the set of checked positions through
 * onEvent whenever the user toggles one. bind rebuilds the boxes from reportFieldOptions, and
 * showResult ticks those whose position is in the stored list. Selections travel as Double
 * positions in both directions, so what selectedIndices sends has the same shape that showResult
 * reads back.
 */
package app.ui.forms

import android.annotation.SuppressLint
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.children
import app.taskunit.FormEvent
import app.taskunit.UnitItem
import app.ui.binding.MultiChoiceBinding
import com.evrinex.evrinex.core.common.view.ui.RWUnitCheckbox

class MultiChoiceViewHolder(
    itemView: View,
    private val onEvent: (FormEvent) -> Unit
) : BaseUploadViewHolder<UnitItem.ReportDetailsItem>(itemView) {

    override val binding = MultiChoiceBinding.bind(itemView)

    init {
        enableLinkMovement()
    }

    override val titleView: TextView
        get() = binding.tvTitle
    override val descriptionView: TextView
        get() = binding.tvDescription

    private fun onCheckboxChanged(checkBox: CompoundButton, isChecked: Boolean) {
        // Only user presses count, so the isChecked writes in showResult fire no events. Each
        // event carries the whole current selection, not just the toggled box.
        if (checkBox.isPressed) {
            onEvent(
                FormEvent.ItemValueEvent.OnMultipleCheckBoxChange(
                    currentItem,
                    selectedIndices()
                )
            )
        }
    }

    private fun createCheckbox(title: String) = RWUnitCheckbox(itemView.context).apply {
        text = title
        setTextColor(neutral900Color)
        setOnCheckedChangeListener(::onCheckboxChanged)
    }

    private fun renderChoices(item: UnitItem.ReportDetailsItem) {
        // Old boxes are dropped so a recycled holder does not keep the previous item's choices;
        // null options or null choices leave the container empty.
        binding.cbContainer.removeAllViews()
        item.report.reportFieldOptions?.choices?.forEach { title ->
            binding.cbContainer.addView(createCheckbox(title))
        }
    }

    // Indices are positions among all children of the container
    private fun selectedIndices(): List<Double> =
        binding.cbContainer.children
            .mapIndexedNotNull { index, view ->
                if (view is RWUnitCheckbox && view.isChecked) index.toDouble() else null
            }
            .toList()

    override fun showResult(containedValue: Any?) {
        // For choices A, B and C with A and C checked, the value is [0.0, 2.0]. A non-list value,
        // or entries that are not Double (such as Int), leave the boxes unchecked.
        val checkedIndexes =
            (containedValue as? List<*>)?.filterIsInstance<Double>() ?: emptyList()
        binding.cbContainer.children
            .forEachIndexed { index, view ->
                (view as? RWUnitCheckbox)?.let { cb ->
                    cb.isChecked = checkedIndexes.contains(index.toDouble())
                    cb.isEnabled = currentItem.isEnabled
                }
            }
    }

    override fun showErrorMessage(message: String) {
        super.showErrorMessage(message)
        binding.tvError.visibility = View.VISIBLE
        binding.tvError.text = message
    }

    @SuppressLint("SetTextI18n")
    override fun bind(item: UnitItem.ReportDetailsItem) {
        // The boxes are rebuilt before super.bind, so anything the base class does with
        // cbContainer while binding sees this item's choices.
        renderChoices(item)
        super.bind(item)
        showTitle(item.report.title, item.report.isRequired)
        showDescription(item.report.description)
    }


    override fun hideError() {
        super.hideError()
        binding.tvError.visibility = View.GONE
    }

    override fun enableLinkMovement() {
        super.enableLinkMovement()
        binding.tvError.setTextColor(errorColor)
    }
}
