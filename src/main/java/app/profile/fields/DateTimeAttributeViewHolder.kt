/*
 * Shows a date-time custom attribute as a text field with a picker icon, and validates the text
 * against the date-time format from configurationsManager. bindItem must run first, because it
 * sets the attribute and title the other methods read. It also shows the stored timestamp in UTC
 * and installs a focus listener that clears errors on focus and, on blur, reports a missing value
 * before a format error. The icon listener is attached only when the profile may be managed and
 * sends a DateTimePickerClick with the item title. setDateTimeText shows a full timestamp with
 * offset in the configured format.
 */
package app.profile.fields

import android.text.TextUtils
import android.view.View
import app.ui.binding.DateTimeAttributeBinding
import com.evrinex.core.user.model.CustomAttribute
import com.yanbal.android.maya.pe.R
import profile.edit.FormItem
import profile.edit.ViewEvent
import profile.edit.toDateTimePickerAttribute
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class DateTimeAttributeViewHolder(
    itemView: View,
    private val eventListener: (ViewEvent) -> Unit,
) : CustomAttributeHolder(itemView) {

    private val binding = DateTimeAttributeBinding.bind(itemView)

    private lateinit var title: String

    private val configuredDateTimeFormat: String
        get() = configurationsManager.getDateTimeFormat()

    private fun isValidDateTime(inDate: String): Boolean {
        val dateFormat = SimpleDateFormat(configuredDateTimeFormat, Locale.getDefault())
        // Non-lenient, so values such as hour 25 or minute 61 fail rather than rolling over.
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
        attribute != null && (!attribute!!.required || isValidDateTime(binding.valueText.text.toString()))

    override fun showError(error: String?) {
        binding.inputField.setError(error)
    }

    fun getTitle() = title

    fun setTitle(title: String) {
        this.title = title
    }

    fun bindItem(item: FormItem.CustomAttributeTypeDateTimePicker) {
        text = item.uniqueId
        setTitle(item.title)
        attribute = item.toDateTimePickerAttribute()
        binding.valueText.isEnabled = permissionsManager.canManageProfile()
        binding.inputField.hint = item.title

        // Clears any error left from a previous bind before the item's own error, if any, is
        // applied.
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
                    // Checking for a missing value first means an empty required field gets the
                    // required message rather than the format one.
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

        // A null or empty value shows the translated placeholder. A value that is not a
        // CharSequence makes the cast throw.
        if (item.value == null || TextUtils.isEmpty(item.value as CharSequence?)) {
            binding.valueText.setText(translationsManager.getTranslationValueByKey(R.string.label_please_select))
        } else {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
            try {
                val date = inputFormat.parse(item.value as String)
                val displayFormat = SimpleDateFormat(configuredDateTimeFormat, Locale.getDefault())
                // Formatting in UTC shows the instant as UTC wall time, so 20:00 at offset -0500
                // is shown as 01:00 the next day.
                displayFormat.timeZone = TimeZone.getTimeZone("UTC")
                date?.let { binding.valueText.setText(displayFormat.format(it).lowercase(Locale.ROOT)) }
            } catch (e: Exception) {
                e.printStackTrace()
                // A value that does not parse leaves the text as it was and marks the field with a
                // translated error.
                showError(translationsManager.getTranslationValueByKey(R.string.ext_leaderboard_error_message))
            }
        }

        if (permissionsManager.canManageProfile()) {
            binding.pickerIcon.setOnClickListener {
                eventListener.invoke(ViewEvent.DateTimePickerClick(item.title))
            }
        }
    }

    fun setDateTimeText(dateTime: String) {
        binding.inputField.error = null
        // Expects the same timestamp-with-offset pattern as stored values, but formats in the
        // device time zone rather than UTC. The same instant can therefore read differently here
        // than after bindItem.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
        try {
            val date = inputFormat.parse(dateTime)
            val displayFormat = SimpleDateFormat(configuredDateTimeFormat, Locale.getDefault())
            date?.let { binding.valueText.setText(displayFormat.format(it).lowercase(Locale.ROOT)) }
        } catch (e: Exception) {
            e.printStackTrace()
            binding.inputField.error = translationsManager.getTranslationValueByKey(R.string.ext_leaderboard_error_message)
        }
    }
}
