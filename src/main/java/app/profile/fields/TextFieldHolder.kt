package app.profile.fields

import android.view.View
import app.ui.binding.TextFieldBinding
import com.evrinex.core.user.model.CustomAttribute
import com.yanbal.android.maya.pe.R
import profile.edit.FormItem
import profile.edit.toTextAreaAttribute

class TextFieldHolder(itemView: View) : CustomAttributeHolder(itemView) {
    private val binding = TextFieldBinding.bind(itemView)

    /**
     * Trimmed for submission, and isValueMissing checks the trimmed text too.
     */
    override fun getValue(): Any? = binding.editor.text.toString().trim()
    override fun resolveAttribute(): CustomAttribute? = attribute
    override fun isValueMissing(): Boolean = attribute?.required == true
            && binding.editor.text.toString().trim().isEmpty()

    override fun isValid(): Boolean = true
    override fun showError(error: String?) {
        binding.hint.error = error
    }

    fun bind(item: FormItem.CustomAttributeTypeTextArea) {
        with(binding) {
            text = item.uniqueId
            // resolveAttribute and isValueMissing read this, so it must be set before the focus
            // listener can fire.
            attribute = item.toTextAreaAttribute()
            editor.isEnabled = permissionsManager.canManageProfile()
            hint.hint = item.title
            showError(null) // Clear error on launch, before the state error is applied
            // A non-empty state error wins over errorResId; with neither, the hint is hidden.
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
            // isValid is always true here, so losing focus with text always hides the hint.
            hint.setOnFocusChanged {
                if (it) {
                    // Make sure we hide the error when user starts entering data
                    showError(null)
                } else if (isValueMissing()) {
                    showError(translationsManager.getTranslationValueByKey(R.string.error_field_is_required))
                } else if (isValid()) {
                    hint.clearError()
                }
            }
            // The text is set after the listener is attached; setText does not change focus, so
            // this fires nothing.
            editor.setText(item.value?.toString().orEmpty())
        }
    }
}
