/*
 * Shows a text custom attribute, bound from a CustomAttributeTypeTel item, as a free-text field
 * whose value is read back trimmed. bindItem sets the attribute, applies the item's error and
 * installs a focus listener. Because isValid always returns true, losing focus either shows the
 * required message when the trimmed text is empty or clears the error.
 */
package app.profile.fields

import android.text.TextUtils
import android.view.View
import app.ui.binding.TextAttributeBinding
import com.evrinex.core.user.model.CustomAttribute
import com.yanbal.android.maya.pe.R
import profile.edit.FormItem
import profile.edit.toTelAttribute

class TextAttributeViewHolder(itemView: View) : CustomAttributeHolder(itemView) {

    private val binding = TextAttributeBinding.bind(itemView)

    override fun resolveAttribute(): CustomAttribute? = attribute

    override fun getValue(): Any = binding.valueText.text.toString().trim()

    override fun isValueMissing(): Boolean {
        // Trimming means text made only of spaces counts as missing for a required attribute.
        return attribute != null && attribute!!.required && binding.valueText.text.toString().trim().isEmpty()
    }

    override fun isValid(): Boolean = true

    override fun showError(error: String?) {
        binding.inputField.error = error
    }

    fun bindItem(item: FormItem.CustomAttributeTypeTel) {
        text = item.uniqueId
        attribute = item.toTelAttribute()
        binding.valueText.isEnabled = permissionsManager.canManageProfile()
        binding.inputField.hint = item.title

        // Clears a previous bind's error before the item's own error, if any, is applied.
        binding.inputField.error = null
        if (!TextUtils.isEmpty(item.error)) {
            showError(item.error)
        } else if (item.errorResId != null) {
            item.errorResId?.let { showError(itemView.context.getString(it)) }
        } else {
            binding.inputField.clearError()
        }

        binding.inputField.setOnFocusChanged(object : (Boolean) -> Unit {
            override fun invoke(hasFocus: Boolean) {
                if (hasFocus) {
                    showError(null)
                } else {
                    if (isValueMissing()) {
                        showError(translationsManager.getTranslationValueByKey(R.string.error_field_is_required))
                    } else if (isValid()) {
                        binding.inputField.clearError()
                    }
                }
            }
        })

        // Any non-null value is shown through toString, with no type check or cast.
        if (item.value != null) {
            binding.valueText.setText(item.value.toString())
        } else {
            binding.valueText.setText("")
        }
    }
}
