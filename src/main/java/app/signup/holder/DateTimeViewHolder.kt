/*
 * Shows a date-and-time field for a sign-up item and fills it through two chained Material
 * pickers. Binding copies the item's label, value and stored error into the view. A tap clears the
 * error and opens the date picker, and its confirm step opens a 24-hour time picker. Only that
 * last confirm writes the combined text to both the view and item.value. Errors are kept on the
 * item, so a recycled view shows them again on the next bind.
 */
package app.signup.holder

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.formatTimestamp
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.evrinex.core.signup.model.SignUpItem
import com.evrinex.core.signup.model.invalid
import com.yanbal.android.maya.pe.R
import databinding.DateTimeBinding

class DateTimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = DateTimeBinding.bind(itemView)

    fun bindDateTime(item: SignUpItem.DateTimePicker, fragmentManager: FragmentManager) = binding.run {

        textHint.hint = item.label

        if (item.value != null && item.value.toString().isNotEmpty()) {
            textEditor.setText(item.value?.toString())
        } else {
            textEditor.setText(null)
        }

        // An explicit error string wins over a stored resource id. With neither, any shown error
        // is removed.
        if (item.error?.isNotEmpty() == true) {
            textHint.showError(item.error)
        } else if (item.errorResId != null) {
            textHint.showErrorResource(item.errorResId!!)
        } else {
            textHint.clearError()
        }

        // errorResId is reset as well as the view, or the next bind would show the old error
        // again.
        textEditor.setOnClickListener {
            textHint.clearError()
            item.errorResId = null

            showDatePicker(fragmentManager, item)
        }

        if (item.value != null) {
            textEditor.setText(item.value.toString())
        } else {
            textEditor.setText(null)
        }
    }

    // The date is picked first, then the time picker is shown for the chosen date
    private fun showDatePicker(fragmentManager: FragmentManager, item: SignUpItem.DateTimePicker) {
        val builder = MaterialDatePicker.Builder.datePicker()

        val datePicker = builder.build()

        datePicker.addOnPositiveButtonClickListener {

            // Only the date part is kept here. item.value changes only inside the callback that
            // showTimePicker sets, after the time step.
            val date = it.formatTimestamp("yyyy-MM-dd", toUTC = true)
            showTimePicker(fragmentManager, date, item)
        }

        // Cancelling the date picker validates the item. The required error is stored on the item
        // so it survives rebinding.
        datePicker.addOnNegativeButtonClickListener {
            if (item.invalid()) {
                binding.textHint.showErrorResource(R.string.error_field_is_required)
                item.errorResId = R.string.error_field_is_required
            } else {
                item.errorResId = null
            }
        }
        datePicker.show(fragmentManager, DateViewHolder::class.java.simpleName)
    }

    private fun showTimePicker(
        fragmentManager: FragmentManager,
        date: String,
        item: SignUpItem.DateTimePicker
    ) {

        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .build()

        picker.addOnPositiveButtonClickListener {
            // Hour and minute are padded to two digits: 9 and 5 give "09:05", which is appended to
            // the picked date as "yyyy-MM-dd 09:05".
            val hour = if (picker.getHour() < 10) {
                "0${picker.getHour()}"
            } else {
                picker.getHour().toString()
            }

            val minute = if (picker.getMinute() < 10) {
                "0${picker.getMinute()}"
            } else {
                picker.getMinute().toString()
            }

            val time = "$date $hour:$minute"

            binding.textEditor.setText(time)
            item.value = time.ifEmpty { null }
        }
        picker.show(fragmentManager, DateViewHolder::class.java.simpleName)
    }
}
