/*
 * Binds a sign-up email field: the item's label, stored text and pending error are shown, and the
 * input is checked when the field loses focus. The RWTextInputLayout is returned to the caller.
 */
package app.signup.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.EmailFieldBinding
import com.evrinex.core.signup.model.SignUpItem
import com.evrinex.core.signup.model.invalid
import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout
import com.yanbal.android.maya.pe.R

class EmailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = EmailFieldBinding.bind(itemView)

    fun bindEmail(item: SignUpItem.Email): RWTextInputLayout {
        binding.textHint.hint = item.label

        val value = item.value
        if (value != null && value.toString().isNotEmpty()) {
            binding.textEditor.setText(value.toString())
        } else
            binding.textEditor.text = null

        // Error text on the item comes before errorResId; if neither is set, the old error is
        // cleared.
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
                // Getting focus also wipes both error fields on the item, so a rebind during
                // editing shows no error.
                binding.textHint.clearError()
                item.errorResId = null
                item.error = null
            } else {
                val newValue = binding.textEditor.text.toString()
                item.value = when {
                    newValue.isEmpty() -> null
                    else -> newValue
                }
                when {
                    // The format check runs first. An empty required field fails the pattern, so
                    // it gets the invalid email message rather than the required one. Fields that
                    // are not required skip the format check.
                    isEmailInvalid(item, newValue) -> {
                        item.errorResId = R.string.error_invalid_email
                        binding.textHint.showErrorResource(R.string.error_invalid_email)
                    }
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

    /**
     * True only for a required item whose content does not match Android's EMAIL_ADDRESS pattern.
     */
    private fun isEmailInvalid(item: SignUpItem.Email, content: String): Boolean {
        return item.isRequired && !android.util.Patterns.EMAIL_ADDRESS.matcher(content).matches()
    }
}
