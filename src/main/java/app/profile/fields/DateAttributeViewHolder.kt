/*
 * Shows a date custom attribute as a text field with a picker icon, and checks the field text
 * against the date format from configurationsManager. bindItem must run before the other methods,
 * because it sets the attribute and title they read. It also fills the field from the item's
 * stored timestamp and installs a focus listener that clears errors on focus and checks the text
 * on blur. When the profile may be managed, tapping the icon sends a DatePickerClick with the item
 * title, and setDateText shows a yyyy-MM-dd string in the configured format.
 */
package app.profile.fields

import android.text.TextUtils
import android.view.View
import app.ui.binding.DateAttributeBinding
import com.evrinex.core.user.model.CustomAttribute
import com.yanbal.android.maya.pe.R
import profile.edit.FormItem
import profile.edit.ViewEvent
import profile.edit.toDatePickerAttribute
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class DateAttributeViewHolder(
    itemView: View,
    private val eventListener: (ViewEvent) -> Unit,
) : CustomAttributeHolder(itemView) {

    private val binding = DateAttributeBinding.bind(itemView)

    /**
     * Lateinit, so getTitle throws if it is called before bindItem or setTitle.
     */
    private lateinit var title: String

    /**
     * Read on each access rather than cached, so a changed configuration applies to the next parse
     * or format.
     */
    private val configuredDateFormat: String
        get() = configurationsManager.getDateFormat()

    private fun isValidDate(inDate: String): Boolean {
        val dateFormat = SimpleDateFormat(configuredDateFormat, Locale.getDefault())
        // Non-lenient parsing rejects out-of-range parts, so a day of 32 fails instead of rolling
        // into the next month.
        dateFormat.isLenient = false
        return try {
            dateFormat.parse(inDate.trim())
            true
        } catch (pe: ParseException) {
            false
        }
    }

    override fun resolveAttribute(): CustomAttribute? = attribute

    override fun getValue(): Any = binding.valueText.text.toString()

    override fun isValueMissing(): Boolean {
        return attribute != null && attribute!!.required && binding.valueText.text.toString().isEmpty()
    }

    override fun isValid(): Boolean =
        attribute != null && (!attribute!!.required || isValidDate(binding.valueText.text.toString()))

    override fun showError(error: String?) {
        binding.inputField.error = error
    }

    fun getTitle() = title

    fun setTitle(title: String) {
        this.title = title
    }

    fun bindItem(item: FormItem.CustomAttributeTypeDatePicker) {
        setTitle(item.title)
        text = item.uniqueId
        attribute = item.toDatePickerAttribute()
        binding.valueText.isEnabled = permissionsManager.canManageProfile()
        binding.inputField.hint = item.title

        // A literal error message on the item wins over a resource id; with neither, any error
        // left on the field is cleared.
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
                    if (!isValid()) {
                        showError(translationsManager.getTranslationValueByKey(R.string.ext_leaderboard_error_message))
                    } else if (isValueMissing()) {
                        showError(translationsManager.getTranslationValueByKey(R.string.error_field_is_required))
                    } else if (isValid()) {
                        binding.inputField.clearError()
                    }
                }
            }
        })

        // The cast needs value to be a CharSequence or null. A null or empty value shows the
        // translated placeholder text instead of a date.
        if (item.value == null || TextUtils.isEmpty(item.value as CharSequence?)) {
            binding.valueText.setText(translationsManager.getTranslationValueByKey(R.string.label_please_select))
        } else {
            // The stored value carries its offset, so the parsed instant is exact. Formatting it
            // in UTC means, for example, 23:30 at offset -0500 is shown as the next day.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
            try {
                val date = inputFormat.parse(item.value as String)
                val displayFormat = SimpleDateFormat(configuredDateFormat, Locale.getDefault())
                displayFormat.timeZone = TimeZone.getTimeZone("UTC")
                // Lowercasing makes month or day names from the configured pattern appear in lower
                // case.
                date?.let { binding.valueText.setText(displayFormat.format(it).lowercase(Locale.ROOT)) }
            } catch (e: Exception) {
                e.printStackTrace()
                binding.valueText.setText(translationsManager.getTranslationValueByKey(R.string.label_please_select))
            }
        }

        if (TextUtils.isEmpty(item.error) && item.errorResId == null) binding.inputField.error = null
        if (permissionsManager.canManageProfile()) {
            binding.pickerIcon.setOnClickListener {
                eventListener?.invoke(ViewEvent.DatePickerClick(item.title))
            }
        }
    }

    fun setDateText(dateString: String) {
        binding.inputField.error = null
        // Unlike bindItem, this input has no time or offset, and the display format keeps the
        // device time zone, so the picked day is shown unchanged.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        try {
            val date = inputFormat.parse(dateString)
            val displayFormat = SimpleDateFormat(configuredDateFormat,Locale.getDefault())
            date?.let { binding.valueText.setText(displayFormat.format(it).lowercase(Locale.ROOT)) }
        } catch (e: Exception) {
            e.printStackTrace()
            binding.inputField.error = translationsManager.getTranslationValueByKey(R.string.ext_leaderboard_error_message)
        }
    }
}
