/*
 * Shows a custom yes/no attribute as a spinner and turns the chosen position back into a Boolean
 * or null. bind must run first: it sets text and attribute, fills the options and selects the
 * stored value. getValue later reads the spinner position against that same option order. Required
 * items offer only Yes then No, while optional ones put a blank entry first so that no answer can
 * be kept.
 */
package app.profile.fields

import android.view.View
import android.widget.ArrayAdapter
import app.ui.binding.BooleanAttributeBinding
import com.evrinex.core.user.model.CustomAttribute
import com.yanbal.android.maya.pe.R
import profile.edit.FormItem
import profile.edit.toBooleanAttribute

class BooleanAttributeViewHolder(itemView: View) : CustomAttributeHolder(itemView) {
    private val binding = BooleanAttributeBinding.bind(itemView)
    /**
     * Returns the attribute built by the last bind, which is null before any bind.
     */
    override fun resolveAttribute(): CustomAttribute? = attribute

    override fun getValue(): Any? {
            val selectedPosition = binding.spinner.selectedItemPosition
            return if (attribute?.required == true) {
                // If the question is required, treat No as false and Yes as true
                when (selectedPosition) {
                    0 -> true
                    else -> false
                }
            } else {
                // If not required, treat empty selection as null, No as false, and Yes as true
                when (selectedPosition) {
                    0 -> null
                    else -> selectedPosition == 1
                }
            }
        }
    /**
     * Validation never blocks this field: it is never reported as missing and is always valid.
     */
    override fun isValueMissing(): Boolean = false

    override fun isValid(): Boolean = true

    override fun showError(error: String?) {
        binding.titleText.error = error
    }

    fun bind(item: FormItem.CustomAttributeTypeBoolean) {
        text = item.uniqueId
        attribute = item.toBooleanAttribute()

        binding.titleText.text = item.title
        // Clears any error left from an earlier bind before this item's own error is applied.
        binding.titleText.error = null
        // Error text wins over errorResId; the resource is shown only when the text is null or
        // empty.
        if (!item.error.isNullOrEmpty()) {
            showError(item.error)
        } else if (item.errorResId != null) {
            item.errorResId?.let { showError(itemView.context.getString(it)) }
        }
        // Users who cannot manage the profile see the value but cannot change it.
        binding.spinner.isEnabled = permissionsManager.canManageProfile()
        val no = translationsManager.getTranslationValueByKey(R.string.label_no)
        val yes = translationsManager.getTranslationValueByKey(R.string.label_yes)

        // Fallbacks in case translations aren't available
        val yesFallback = itemView.context.getString(R.string.label_yes)
        val noFallback = itemView.context.getString(R.string.label_no)

        // Prepare the options array based on whether the question is required or not
        val options = if (item.isRequired) {
            // Order matters: getValue maps index 0 to true, so Yes must come first.
            arrayOf(
                yes.takeIf { it.isNotEmpty() } ?: yesFallback,
                no.takeIf { it.isNotEmpty() } ?: noFallback
            )
        } else {
            // The blank first entry stands for no answer and maps to null in getValue.
            arrayOf(
                "",
                yes.takeIf { it.isNotEmpty() } ?: yesFallback,
                no.takeIf { it.isNotEmpty() } ?: noFallback
            )
        }

        // Map the incoming value to the correct index in the spinner
        val selectedIndex = if (item.isRequired) {
            // For required questions: Yes => 0 (true), No => 1 (false or missing)
            if (item.value != null) {
                // Example: a value of false gives index 1, which shows No, and getValue then
                // returns false.
                if (item.value as Boolean) 0 else 1
            } else {
                // A required question with no value preselects No.
                1
            }
        } else {
            // For not required questions: null => 0, Yes => 1, No => 2
            when (item.value as? Boolean) {
                null -> 0
                true -> 1
                false -> 2
            }
        }

        val adapter = ArrayAdapter(
            itemView.context,
            android.R.layout.simple_spinner_item,
            options
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = adapter
        // The selection is set after the adapter so that the index refers to these options.
        binding.spinner.setSelection(selectedIndex)

        binding.spinner.onItemSelectedListener =
            object : android.widget.AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: android.widget.AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    binding.spinner.setSelection(position)
                }

                override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
            }
    }

}
