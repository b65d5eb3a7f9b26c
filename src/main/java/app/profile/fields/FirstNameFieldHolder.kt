/*
 * Binds the first-name row: the editor is enabled only when permissionsManager allows profile
 * management, and a text watcher shows the required error while the field is empty and hides it
 * otherwise. getFirstName reads the current text back, and showRequiredError can be called from
 * outside to flag the field.
 */
package app.profile.fields

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ui.binding.EditFieldBinding
import com.yanbal.android.maya.pe.R
import profile.edit.FormItem

class FirstNameFieldHolder(itemView: View) : BaseProfileHolder(itemView) {
    private val binding = EditFieldBinding.bind(itemView)
    private var textWatcher: TextWatcher? = null

    fun bindFirstName(item: FormItem.FirstName) {
        with(binding) {
            text = item.uniqueId
            editor.isEnabled = permissionsManager.canManageProfile()
            hint.hint = translationsManager.getTranslationValueByKey(R.string.label_first_name)
            textWatcher?.let { editor.removeTextChangedListener(it) }
            // Set before the new watcher is added, so filling in the stored name does not trigger
            // the required error.
            editor.setText(item.profile?.firstName.orEmpty())

            // The watcher from an earlier bind is removed, so a reused holder keeps only one.
            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // True when the editor holds no text, e.g. after the last character is
                    // deleted.
                    val length = editor.text?.length == 0
                    if (length) {
                        showRequiredError()
                    } else {
                        hideError()
                    }
                }

                override fun afterTextChanged(editable: Editable?) {}
            }.also { editor.addTextChangedListener(it) }

            // Gaining focus clears any error; losing focus leaves it as is.
            hint.setOnFocusChanged {
                if (it) {
                    hideError()
                }
            }
        }
    }

    fun getFirstName() = binding.editor.text?.toString().orEmpty()

    fun showRequiredError() {
        binding.hint.showError(translationsManager.getTranslationValueByKey(R.string.error_field_is_required))
    }

    private fun hideError() {
        binding.hint.showError(null)
    }
}
