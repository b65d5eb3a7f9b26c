/*
 * Renders a single yes/no checkbox for a report field and reports the user's toggles through
 * onEvent. The change listener is installed once, from the constructor through enableLinkMovement.
 * It reads currentItem when it fires, so it follows whichever item is bound at the time. bind
 * fills the title and description, and showResult pushes the stored value back into the box.
 */
package app.ui.forms

import android.annotation.SuppressLint
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import app.taskunit.FormEvent
import app.taskunit.UnitItem
import app.ui.binding.CheckboxBinding

class CheckboxViewHolder(
    itemView: View,
    private val onEvent: (FormEvent) -> Unit
) : BaseUploadViewHolder<UnitItem.ReportDetailsItem>(itemView) {

    override val binding = CheckboxBinding.bind(itemView)

    init {
        enableLinkMovement()
    }

    override val titleView: TextView
        get() = binding.tvTitle
    override val descriptionView: TextView
        get() = binding.tvDescription

    private fun onCheckedChanged(checkBox: CompoundButton, isChecked: Boolean) {
        // isPressed is true only while the user is touching the view, so the programmatic
        // isChecked assignment in showResult does not come back as an event.
        if (checkBox.isPressed)
            onEvent(
                FormEvent.ItemValueEvent.OnSingleCheckBoxChange(
                    currentItem,
                    isChecked
                )
            )
    }

    override fun showResult(containedValue: Any?) {
        // A null or non-Boolean value shows as unchecked.
        binding.checkbox.isChecked = containedValue as? Boolean ?: false
        binding.checkbox.isEnabled = currentItem.isEnabled
    }

    override fun showErrorMessage(message: String) {
        super.showErrorMessage(message)
        binding.tvError.visibility = View.VISIBLE
        binding.tvError.text = message
    }

    @SuppressLint("SetTextI18n")
    override fun bind(item: UnitItem.ReportDetailsItem) {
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
        binding.checkbox.setOnCheckedChangeListener(this::onCheckedChanged)
    }
}
