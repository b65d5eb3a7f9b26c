/*
 * Binds a free-text sign-up field. The label, current value and any stored error go to the input
 * layout, and a focus listener keeps the item in step with the editor. The layout is returned so
 * the caller can reach it.
 */
package app.signup.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.signup.model.SignUpItem
import com.evrinex.core.signup.model.invalid
import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout
import com.yanbal.android.maya.pe.R
import app.ui.binding.TextEditorBinding

class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = TextEditorBinding.bind(itemView)

    fun bindText(item: SignUpItem.Text): RWTextInputLayout = binding.run {
        textHint.hint = item.label
        if (item.value != null && item.value.toString().isNotEmpty()) {
            textEditor.setText(item.value?.toString())
        } else {
            textEditor.setText(null)
        }

        if (item.error?.isNotEmpty() == true) {
            textHint.showError(item.error)
        } else if (item.errorResId != null) {
            textHint.showErrorResource(item.errorResId!!)
        } else {
            textHint.clearError()
        }

        // Errors are cleared while editing and validated again when focus is lost
        textHint.setOnFocusChanged { hasFocus ->
            if (hasFocus) {
                textHint.clearError()
                item.errorResId = null
                // Both error fields are reset so that a rebind during editing shows no old
                // message.
                item.error = null
            } else {
                // The value is saved only when focus is lost. An empty editor stores null, and
                // that null is what invalid() then checks.
                val content = textEditor.text.toString()
                item.value = content.ifEmpty { null }
                if (item.invalid()) {
                    item.errorResId = R.string.error_field_is_required
                    textHint.showErrorResource(R.string.error_field_is_required)
                } else {
                    item.errorResId = null
                }
            }
        }
        textHint
    }
}
