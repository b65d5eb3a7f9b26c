/*
 * Binds a text custom-attribute row: bind stores the attribute, applies the item's error, installs
 * a focus handler, then fills the editor; the form reads it back through getValue and
 * isValueMissing.
 */
package app.profile.fields

import android.view.View
import app.ui.binding.EditFieldBinding
import com.evrinex.core.user.model.CustomAttribute
import com.yanbal.android.maya.pe.R
import profile.edit.FormItem
import profile.edit.toTextAttribute

class NumberFieldHolder(itemView: View) : CustomAttributeHolder(itemView) {
    private val binding = EditFieldBinding.bind(itemView)

    /**
     * Trimmed, so surrounding spaces are not submitted.
     */
    override fun getValue(): Any? = binding.editor.text.toString().trim()
    override fun resolveAttribute(): CustomAttribute? = attribute
    /**
     * Only required attributes can be missing; a required field holding "  " counts as missing
     * since the text is trimmed first.
     */
    override fun isValueMissing(): Boolean = attribute?.required == true
            && binding.editor.text.toString().trim().isEmpty()

    override fun isValid(): Boolean = true
    override fun showError(error: String?) {
        binding.hint.error = error
    }

    fun bind(item: FormItem.CustomAttributeTypeText) {
        with(binding) {
            text = item.uniqueId
            attribute = item.toTextAttribute()
            editor.isEnabled = permissionsManager.canManageProfile()
            hint.hint = item.title
            showError(null) // Clear error on launch, before the state error is applied
            // A non-empty item.error wins over errorResId; an empty string falls through, so error
            // "" with errorResId set shows the resource string.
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
            editor.setText(item.value?.toString().orEmpty())
        }
    }
}
