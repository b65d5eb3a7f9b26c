package app.profile.fields

import android.view.View
import app.ui.binding.EditFieldBinding
import com.evrinex.core.user.model.CustomAttribute
import com.yanbal.android.maya.pe.R
import profile.edit.FormItem
import profile.edit.toUnknownAttribute

class SelectFieldHolder(itemView: View) : CustomAttributeHolder(itemView) {
    private val binding = EditFieldBinding.bind(itemView)

    override fun getValue(): Any? = binding.editor.text.toString().trim()
    override fun resolveAttribute(): CustomAttribute? = attribute
    override fun isValueMissing(): Boolean = attribute?.required == true
            && binding.editor.text.toString().trim().isEmpty()

    /**
     * Any text passes; only a required field left empty can fail.
     */
    override fun isValid(): Boolean = true
    override fun showError(error: String?) {
        binding.hint.error = error
    }

    fun bind(item: FormItem.CustomAttributeTypeUnknown) {
        with(binding) {
            text = item.uniqueId
            attribute = item.toUnknownAttribute()
            editor.isEnabled = permissionsManager.canManageProfile()
            hint.hint = item.title
            // Runs before the state error is applied.
            showError(null) // Clear error after launch
            when {
                !item.error.isNullOrEmpty() -> {
                    showError(item.error) // Show error directly from state
                }
                item.errorResId != null -> {
                    item.errorResId?.let { showError(itemView.context.getString(it)) }
                }
                else -> {
                    // Hide the error initially or on launch
                    hint.clearError()
                }
            }
            // There is no isValid branch, so losing focus with a value leaves the hint as it was.
            hint.setOnFocusChanged {
                if (it) {
                    // Make sure we hide the error when user starts entering data
                    showError(null)
                } else if (isValueMissing()) {
                    showError(translationsManager.getTranslationValueByKey(R.string.error_field_is_required))
                }
            }
            // A null value empties the editor.
            editor.setText(item.value?.toString().orEmpty())
        }
    }
}
