/*
 * Shows a decimal custom attribute as a text field and converts its text to a plain decimal string
 * on read. bindItem sets the attribute that isValueMissing and isValid check and fills the field.
 * It also installs a focus listener that clears the error on focus and, on blur, reports a missing
 * value before a non-numeric one. There is no picker: values are typed directly when the profile
 * may be managed.
 */
package app.profile.fields

import android.text.TextUtils
import android.view.View
import app.ui.binding.DecimalAttributeBinding
import com.evrinex.core.user.model.CustomAttribute
import com.yanbal.android.maya.pe.R
import profile.edit.FormItem
import profile.edit.toFloatAttribute
import java.math.BigDecimal

class DecimalAttributeViewHolder(itemView: View) : CustomAttributeHolder(itemView) {

    private val binding = DecimalAttributeBinding.bind(itemView)

    override fun resolveAttribute(): CustomAttribute? = attribute

    /**
     * BigDecimal.valueOf uses the shortest decimal form of the double, so text "0.1" is sent as
     * "0.1", and trailing zeros are stripped, so "5.0" is sent as "5".
     */
    override fun getValue(): Any {
        val scoreStr = binding.valueText.text.toString()
        val score = if (scoreStr.isNotEmpty() && scoreStr != "null") {
            // Empty text or the literal string "null" becomes 0.0, so getValue returns "0".
            scoreStr.toDouble()
        } else {
            0.0
        }

        // toPlainString avoids exponent notation. Text "1e3" becomes 1000.0, which
        // stripTrailingZeros turns into 1E+3, and toPlainString prints that as "1000".
        return BigDecimal.valueOf(score).stripTrailingZeros().toPlainString()
    }

    override fun isValueMissing(): Boolean {
        return attribute != null && attribute!!.required && binding.valueText.text.toString().isEmpty()
    }

    override fun isValid(): Boolean {
        val rawText = binding.valueText.text.toString()
        // A not-required field with empty text is valid. Any other text must parse as a double, so
        // "1,5" fails while "-1.5" and "2e3" pass.
        return !isValueMissing() && attribute != null && (rawText.isEmpty() || rawText.toDoubleOrNull() != null)
    }

    override fun showError(error: String?) {
        binding.inputField.setError(error)
    }

    fun bindItem(item: FormItem.CustomAttributeTypeFloat) {
        text = item.uniqueId
        attribute = item.toFloatAttribute()
        binding.valueText.isEnabled = permissionsManager.canManageProfile()
        binding.inputField.hint = item.title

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

        // A zero value is shown as an empty field
        if (item.value != null && (item.value as Double) != 0.0) {
            // The value must be a Double or the cast throws. For example, 0.0 is shown empty,
            // while 0.4 is shown as "0.4".
            binding.valueText.setText(item.value.toString())
        } else {
            binding.valueText.setText("")
        }
    }
}
