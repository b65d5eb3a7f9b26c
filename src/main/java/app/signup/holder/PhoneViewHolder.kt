/*
 * Binds a phone sign-up item to an editable text field and returns the field's layout. Binding
 * copies the item's value and error state into the view. The focus listener copies the typed text
 * back into the item and runs the item's invalid() check each time focus leaves.
 */
package app.signup.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PhoneBinding
import com.evrinex.core.signup.model.SignUpItem
import com.evrinex.core.signup.model.invalid
import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout
import com.yanbal.android.maya.pe.R

class PhoneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = PhoneBinding.bind(itemView)

    fun bindPhone(item: SignUpItem.Phone): RWTextInputLayout {
        binding.layout.hint = item.label

        // The value is shown through toString, so any non-null type displays. Setting null
        // otherwise clears text left by a recycled view.
        if (item.value != null && item.value.toString().isNotEmpty()) {
            binding.editText.setText(item.value.toString())
        } else {
            binding.editText.setText(null)
        }

        // A text error takes precedence over a resource error. Only when both are absent is the
        // error cleared.
        if (!item.error.isNullOrEmpty()) {
            binding.layout.showError(item.error)
        } else if (item.errorResId != null) {
            binding.layout.showErrorResource(item.errorResId!!)
        } else {
            binding.layout.clearError()
        }

        // Clear errors on focus, validate the entered value when focus is lost
        binding.layout.setOnFocusChanged { hasFocus ->
            if (hasFocus) {
                binding.layout.clearError()
                item.errorResId = null
                item.error = null
            } else {
                val value = binding.editText.text.toString()
                // Empty text is stored as null, so invalid() sees an unanswered field rather than
                // an empty string.
                item.value = if (value.isEmpty()) null else value
                val invalid = item.invalid()
                if (invalid) {
                    // The error is stored in the item as well as shown, so a rebind shows it again
                    // through the errorResId branch above.
                    item.errorResId = R.string.error_field_is_required
                    binding.layout.showErrorResource(R.string.error_field_is_required)
                } else {
                    item.errorResId = null
                }
            }
        }
        // Returned so the caller can reach this layout outside bind.
        return binding.layout
    }
}
