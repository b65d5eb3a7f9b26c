/*
 * Binds a URL sign-up field. Like the text field, it restores its stored error on bind and checks
 * again when focus is lost. Here a format check against the platform web URL pattern runs ahead of
 * the required check.
 */
package app.signup.holder

import android.util.Patterns
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.signup.model.SignUpItem
import com.evrinex.core.signup.model.invalid
import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout
import com.yanbal.android.maya.pe.R
import app.ui.binding.LayoutTextEditorBinding

class UrlViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = LayoutTextEditorBinding.bind(itemView)

    // A required URL must match the web URL pattern
    private fun SignUpItem.Url.isInvalid(content: String):Boolean {
        return this.isRequired && !Patterns.WEB_URL.matcher(content).matches()
    }

    fun bindUrl(item: SignUpItem.Url): RWTextInputLayout = binding.run {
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

        textHint.setOnFocusChanged { hasFocus ->
            if (hasFocus) {
                textHint.clearError()
                item.errorResId = null
                item.error = null
            } else {
                val content = textEditor.text.toString()

                item.value = content.ifEmpty { null }

                var errorResource: Int? = null

                // The pattern runs first, so an empty required field fails it and shows the
                // validity message, not the required one. The required branch is reached only for
                // optional items or for text that matches.
                if (item.isInvalid(content)) {
                    errorResource = R.string.msg_make_sure_data_is_valid
                    textHint.showErrorResource(errorResource)
                } else if (item.invalid()) {
                    errorResource = R.string.error_field_is_required
                    textHint.showErrorResource(errorResource)
                }

                // Storing null when both checks pass clears any earlier error, so the next bind
                // shows none.
                item.errorResId = errorResource
            }
        }
        textHint
    }
}
