/*
 * Binds a sign-up whole-number field: the label, stored value and pending error go into the view.
 * Leaving the field stores the parsed number and sets or clears the required error. The returned
 * layout is the field's RWTextInputLayout.
 */
package app.signup.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IntegerFieldBinding
import com.evrinex.core.signup.model.SignUpItem
import com.evrinex.core.signup.model.invalid
import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout
import com.yanbal.android.maya.pe.R

class IntegerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = IntegerFieldBinding.bind(itemView)

    fun bindInteger(item: SignUpItem.Integer): RWTextInputLayout {
        binding.textHint.hint = item.label

        val value = item.value
        if (value != null && value.toString().isNotEmpty()) {
            binding.textEditor.setText(value.toString())
        } else
            binding.textEditor.text = null

        // A text error on the item is shown before errorResId; if neither is set, the field's old
        // error is removed.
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
                // The item's error fields are cleared with the view's, so a rebind while typing
                // does not bring the message back.
                binding.textHint.clearError()
                item.errorResId = null
                item.error = null
            } else {
                // Empty text is stored as null. Otherwise toIntOrNull() parses it, so "12" stores 12,
                // while "1.5" or a value outside the Int range stores null.
                val newValue = binding.textEditor.text.toString()
                item.value = when {
                    newValue.isEmpty() -> null
                    else -> newValue.toIntOrNull()
                }
                when {

                    // This is checked only after item.value is updated, so invalid() judges the
                    // parsed number or the null stored for bad text.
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
