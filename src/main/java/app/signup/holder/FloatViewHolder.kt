/*
 * Binds a sign-up decimal field: the label, stored value and any pending error are shown. When the
 * field loses focus, the text is parsed back into the item and the item is flagged if it is
 * invalid. The field's layout is returned to the caller.
 */
package app.signup.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FloatFieldBinding
import com.evrinex.core.signup.model.SignUpItem
import com.evrinex.core.signup.model.invalid
import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout
import com.yanbal.android.maya.pe.R

class FloatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = FloatFieldBinding.bind(itemView)

    fun bindFloat(item: SignUpItem.Float): RWTextInputLayout {
        binding.textHint.hint = item.label

        val value = item.value
        if (value != null && value.toString().isNotEmpty()) {
            binding.textEditor.setText(value.toString())
        } else
            binding.textEditor.text = null

        // An error text on the item is shown before errorResId; if neither is set, the old error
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
                // Clearing the item's error fields on focus stops a rebind during editing from
                // showing the old message.
                binding.textHint.clearError()
                item.errorResId = null
                item.error = null
            } else {
                // Empty text is stored as null. Otherwise toFloatOrNull() parses it, so "2.5" stores
                // 2.5f, and text that is not a number stores null.
                val newValue = binding.textEditor.text.toString()
                item.value = when {
                    newValue.isEmpty() -> null
                    else -> newValue.toFloatOrNull()
                }
                when {

                    // This runs after the parsed value is stored, so invalid() sees the new value,
                    // including the null stored for text that is not a number.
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
