/*
 * Binds a URL custom-attribute row and validates it with Patterns.WEB_URL. bind stores the
 * attribute, shows any error the item carries, and installs a focus handler that, on focus loss,
 * shows a required message, a format message or no error, in that priority.
 */
package app.profile.fields

import android.util.Patterns
import android.view.View
import app.ui.binding.UrlFieldBinding
import com.evrinex.core.user.model.CustomAttribute
import com.yanbal.android.maya.pe.R
import profile.edit.FormItem
import profile.edit.toUrlAttribute

class UrlFieldHolder(itemView: View) : CustomAttributeHolder(itemView) {
    private val binding = UrlFieldBinding.bind(itemView)

    /**
     * Unlike the other custom-attribute holders the text is not trimmed, so a value of only spaces
     * is neither missing nor empty.
     */
    override fun getValue(): Any? = binding.urlEditor.text.toString()
    override fun resolveAttribute(): CustomAttribute? = attribute
    override fun isValueMissing(): Boolean = attribute?.required == true
            && binding.urlEditor.text.toString().isEmpty()

    // An empty optional value is accepted, otherwise it must look like a web URL
    override fun isValid(): Boolean {
        val value = binding.urlEditor.text.toString()
        // Returns false for a required empty field, true for an empty optional one, and otherwise
        // the result of matching the whole text against WEB_URL.
        return !isValueMissing() && (value.isEmpty() || Patterns.WEB_URL.matcher(value).matches())
    }

    override fun showError(error: String?) {
        binding.urlHint.error = error
    }

    fun bind(item: FormItem.CustomAttributeTypeUrl) {
        with(binding) {
            text = item.uniqueId
            attribute = item.toUrlAttribute()
            urlEditor.isEnabled = permissionsManager.canManageProfile()
            urlHint.hint = item.title
            // Cleared directly on the hint, same effect as showError(null), before the state error
            // is applied.
            urlHint.error = null
            when {
                !item.error.isNullOrEmpty() -> {
                    showError(item.error) // Show error directly from state
                }
                item.errorResId != null -> {
                    item.errorResId?.let { showError(itemView.context.getString(it)) }
                }
                else -> {
                    // Hide the error initially or on launch
                    urlHint.clearError()
                }
            }
            urlHint.setOnFocusChanged {
                if (it) {
                    showError(null)
                } else if (isValueMissing()) {
                    showError(translationsManager.getTranslationValueByKey(R.string.error_field_is_required))
                } else if (!isValid()) {
                    showError(translationsManager.getTranslationValueByKey(R.string.ext_leaderboard_error_message))
                } else if (isValid()) {
                    urlHint.clearError()
                }
            }
            urlEditor.setText(item.value?.toString().orEmpty())
        }
    }
}
