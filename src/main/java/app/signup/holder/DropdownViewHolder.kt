/*
 * Shows one sign-up dropdown field in a RecyclerView row and keeps the bound SignUpItem.Dropdown
 * in step with what the user picks. Binding shows the label, turns the stored value back into the
 * titles of the matching choices, shows any pending error and installs listeners. Tapping the
 * field or its end icon opens a DropdownDialog over item.choices, and its confirm callback writes
 * the picked values and the display text back. The item is the shared state: the listeners read
 * and write its value, errorResId and choice flags, so a later bind redraws what the user did.
 */
package app.signup.holder

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DropDownBinding
import com.evrinex.core.signup.model.SignUpChoice
import com.evrinex.core.signup.model.SignUpField
import com.evrinex.core.signup.model.SignUpItem
import com.evrinex.core.signup.model.invalid
import com.yanbal.android.maya.pe.R
import signup.dropdown.DropdownDialog

class DropdownViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = DropDownBinding.bind(itemView)

    fun bindDropdown(item: SignUpItem.Dropdown, fragmentManager: FragmentManager) {
        binding.textHint.hint = item.label

        // The stored value is read through its string form. A list ["3", "5"] prints as "[3, 5]",
        // loses its brackets and splits into "3" and " 5". For fields other than COUNTRY these are
        // compared as the Doubles 3.0 and 5.0, so they match only choice values held as Doubles,
        // and the matching titles are joined with ", ".
        if (item.value != null) {
            val chosenValues = item.value.toString()
                .replace("[", "")
                .replace("]", "")
                .split(",")
            var valueName = ""

            chosenValues.forEachIndexed { idx, choiceValue ->
                val valueToFind: Any =
                    if (item.fieldId == SignUpField.FieldId.COUNTRY) choiceValue else choiceValue.toDouble()
                val choice = item.choices.find { it.value == valueToFind }
                valueName += choice?.title
                if (idx != chosenValues.lastIndex)
                    valueName += ", "
            }
            binding.dropDown.setText(valueName)
        } else
            binding.dropDown.text = null

        // Error text on the item is shown before errorResId; if neither is set, any old error is
        // cleared.
        val errMsg = item.error
        if (!errMsg.isNullOrEmpty()) {
            binding.textHint.showError(errMsg)
        } else {
            item.errorResId?.let { resId ->
                binding.textHint.showErrorResource(resId)
            } ?: binding.textHint.clearError()
        }

        binding.textHint.setOnFocusChanged { hasFocus ->
            if (hasFocus) {
                binding.textHint.clearError()
            } else {
                // When the field loses focus while the item is invalid, the required message is
                // saved in errorResId, so a rebind shows it again.
                if (item.invalid()) {
                    item.errorResId = R.string.error_field_is_required
                    binding.textHint.showErrorResource(R.string.error_field_is_required)
                } else {
                    item.errorResId = null
                }
            }
        }

        // This runs when the dialog confirms. The values become item.value as strings with ".0"
        // removed, so 3.0 is stored as "3", and an empty list stores null. The error id is cleared
        // and the titles are shown joined by ", ".
        val onChoiceDialogProvided = { choices: List<SignUpChoice> ->
            //  This only applies to fields that only allow for a single choice
            if (!item.multipleChoice) {
                item.choices.forEach { choice ->
                    choice.isChecked = false
                    choices.forEach { selectedChoice ->
                        if (choice.title == selectedChoice.title) {
                            choice.isChecked = selectedChoice.isChecked
                        }
                    }
                }
            }

            val newValue = if (choices.isEmpty())
                null
            else
                choices.map { it.value.toString().replace(".0", "") }

            if (item.fieldId != SignUpField.FieldId.COUNTRY && newValue != null)
                newValue.map { it.toInt() }

            item.value = newValue
            item.errorResId = null

            var valueName = ""
            choices.forEachIndexed { idx, choice ->
                valueName += choice.title
                if (idx != choices.lastIndex)
                    valueName += ", "
            }

            binding.dropDown.setText(valueName)
        }

        binding.dropDown.setOnClickListener { view ->
            openChoiceDialog(binding, fragmentManager, item, onChoiceDialogProvided, view)
        }
        binding.textHint.setEndIconOnClickListener { view ->
            openChoiceDialogFromIcon(binding, fragmentManager, item, onChoiceDialogProvided, view)
        }
    }

    private fun openChoiceDialog(
        binding: DropDownBinding,
        fragmentManager: FragmentManager,
        item: SignUpItem.Dropdown,
        onChoiceDialogProvided: (List<SignUpChoice>) -> Unit,
        view: View,
    ) {
        // Opening the dialog first clears any error shown. The dialog gets the item's own choice
        // list and reports back through the shared callback.
        binding.textHint.clearError()
        val dropdownDialog = DropdownDialog.newInstance(
            fragmentManager,
            item.choices,
            item.multipleChoice
        )
        dropdownDialog.setConfirmListener(onChoiceDialogProvided)
    }

    private fun openChoiceDialogFromIcon(
        binding: DropDownBinding,
        fragmentManager: FragmentManager,
        item: SignUpItem.Dropdown,
        onChoiceDialogProvided: (List<SignUpChoice>) -> Unit,
        view: View,
    ) {
        // This opens the same dialog, with the same callback, as a tap on the field itself.
        binding.textHint.clearError()
        val dropdownDialog = DropdownDialog.newInstance(
            fragmentManager,
            item.choices,
            item.multipleChoice
        )
        dropdownDialog.setConfirmListener(onChoiceDialogProvided)
    }
}
