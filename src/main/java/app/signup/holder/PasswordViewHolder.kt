/*
 * Binds a sign-up password field the same way as the other text fields: the item's label, text and
 * pending error are shown. Leaving the field writes the text back and updates the required error.
 * The layout is returned to the caller.
 */
package app.signup.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextInputBinding
import com.evrinex.core.signup.model.SignUpItem
import com.evrinex.core.signup.model.invalid
import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout
import com.yanbal.android.maya.pe.R

class PasswordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = TextInputBinding.bind(itemView)

    fun bindPassword(item: SignUpItem.Password): RWTextInputLayout {
        binding.textHint.hint = item.label

        val value = item.value
        if (value != null && !value.toString().isEmpty()) {
            binding.textEditor.setText(value.toString())
        } else
            binding.textEditor.text = null

        // Error text on the item takes priority over errorResId; if neither is set, the old error
        // is cleared.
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
                // Focus also clears the item's error fields, so they stop showing on a rebind.
                binding.textHint.clearError()
                item.errorResId = null
                item.error = null
            } else {
                // The text is kept as it is, except that empty text is stored as null, before
                // invalid() checks the item.
                val newValue = binding.textEditor.text.toString()
                item.value = when {
                    newValue.isEmpty() -> null
                    else -> newValue
                }
                when {
                    item.invalid() -> {
                        item.errorResId = R.string.error_field_is_required
                        binding.textHint.showErrorResource(R.string.error_field_is_required)
                    }
                    else -> item.errorResId = null
                }
            }
        }

        return binding.textHint
    }

}
