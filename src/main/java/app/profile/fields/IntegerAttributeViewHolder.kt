/*
 * Shows an integer custom attribute as a text field and reads it back as an Int. bindItem sets the
 * attribute the checks use, clears stale errors and shows the stored double rounded. It also
 * installs a focus listener that clears the error on focus and, on blur, reports a missing value
 * before a non-integer one.
 */
package app.profile.fields

import android.text.TextUtils
import android.view.View
import app.ui.binding.IntegerAttributeBinding
import com.evrinex.core.user.model.CustomAttribute
import com.yanbal.android.maya.pe.R
import profile.edit.FormItem
import profile.edit.toIntegerAttribute
import kotlin.math.roundToInt

class IntegerAttributeViewHolder(itemView: View) : CustomAttributeHolder(itemView) {

    private val binding = IntegerAttributeBinding.bind(itemView)

    override fun resolveAttribute(): CustomAttribute? = attribute

    override fun getValue(): Any {
        val scoreStr = binding.valueText.text.toString()
        // Empty text or the literal "null" reads as 0, so an empty optional field is sent as zero.
        return if (scoreStr.isNotEmpty() && scoreStr != "null") {
            scoreStr.toInt()
        } else {
            0
        }
    }

    override fun isValueMissing(): Boolean {
        return attribute != null && attribute!!.required && binding.valueText.text.toString().isEmpty()
    }

    override fun isValid(): Boolean {
        val rawText = binding.valueText.text.toString()
        // Only whole numbers in Int range pass: "12" and "-3" are valid, while "12.5" and
        // "3000000000" are not. Empty text passes only when the attribute is not required.
        return attribute != null && !isValueMissing() && (rawText.isEmpty() || rawText.toIntOrNull() != null)
    }

    override fun showError(error: String?) {
        binding.inputField.setError(error)
    }

    fun bindItem(item: FormItem.CustomAttributeTypeInteger) {
        text = item.uniqueId
        attribute = item.toIntegerAttribute()
        binding.valueText.isEnabled = permissionsManager.canManageProfile()
        binding.inputField.hint = item.title

        showError(null)
        if (!TextUtils.isEmpty(item.error)) {
            showError(item.error)
        } else if (item.errorResId != null) {
            item.errorResId?.let { showError(itemView.context.getString(it)) }
        } else {
            binding.inputField.clearError()
        }

        binding.inputField.setOnFocusChanged(object : (Boolean) -> Unit {
            override fun invoke(hasFocus: Boolean) {
                if (hasFocus) {
                    showError(null)
                } else {
                    if (isValueMissing()) {
                        showError(translationsManager.getTranslationValueByKey(R.string.error_field_is_required))
                    } else if (!isValid()) {
                        showError(translationsManager.getTranslationValueByKey(R.string.ext_leaderboard_error_message))
                    } else if (isValid()) {
                        binding.inputField.clearError()
                    }
                }
            }
        })

        // The stored value is a double; it is shown rounded, and zero as an empty field
        if (item.value != null && (item.value as Double).roundToInt() != 0) {
            // Ties round upward, so 2.5 is shown as "3", while 0.4 rounds to 0 and is shown empty.
            // The value must be a Double or the cast throws.
            binding.valueText.setText((item.value as Double).roundToInt().toString())
        } else {
            binding.valueText.setText("")
        }
    }
}
