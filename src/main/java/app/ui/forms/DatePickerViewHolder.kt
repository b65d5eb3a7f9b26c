/*
 * Shows a date picker for a report field and sends the chosen date as text through onEvent once
 * the user stops changing it. The constructor shows today's date through enableLinkMovement.
 * showResult parses the stored string to move the picker to that date, or to hide it. Every call
 * to initDatePicker reinstalls the change listener, which feeds the one shared debounced runnable.
 */
package app.ui.forms

import android.annotation.SuppressLint
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import app.taskunit.FormEvent
import app.taskunit.UnitItem
import app.ui.binding.DatePickerBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DatePickerViewHolder(
    itemView: View,
    private val onEvent: (FormEvent) -> Unit
) : BaseUploadViewHolder<UnitItem.ReportDetailsItem>(itemView) {
    override val binding = DatePickerBinding.bind(itemView)

    /**
     * Lazy, so the same Runnable instance is posted and removed each time; a new instance would
     * not match removeCallbacks. It reads the picker and currentItem when it runs, not when the
     * change happened. DatePicker months are zero-based, so month 2 is sent as 3, and nothing is
     * zero-padded.
     */
    private val updateRunnable by lazy {
        Runnable {
            onEvent(
                FormEvent.ItemValueEvent.OnDateChange(
                    currentItem,
                    "${binding.datePicker.year}-${binding.datePicker.month + 1}-${binding.datePicker.dayOfMonth}"
                )
            )
        }
    }

    init {
        enableLinkMovement()
    }

    override val titleView: TextView
        get() = binding.tvTitle
    override val descriptionView: TextView
        get() = binding.tvDescription

    // Debounces date changes before reporting them
    private fun onDateChanged(
        datePicker: DatePicker,
        picker: DatePicker,
        year: Int,
        month: Int,
        day: Int
    ) {
        // Removing the pending post before reposting means only the last change in a 500 ms burst
        // is reported.
        datePicker.removeCallbacks(updateRunnable)
        datePicker.postDelayed(updateRunnable, 500)
    }

    override fun showResult(containedValue: Any?) {
        val calendar = runCatching {
            SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.getDefault()
            ).parse(containedValue as? String ?: "")
        }.getOrNull()?.let {
            Calendar.getInstance().apply { time = it }
        }
        when {
            // A null or unparseable value gives a null calendar, because the empty-string fallback
            // throws inside runCatching. A disabled item then hides the picker, and an enabled one
            // shows today's date.
            calendar == null && !currentItem.isEnabled -> binding.datePicker.visibility = View.GONE
            calendar == null -> initDatePicker()
            else -> initDatePicker(calendar)
        }
        binding.datePicker.isEnabled = currentItem.isEnabled
    }

    @SuppressLint("SetTextI18n")
    override fun bind(item: UnitItem.ReportDetailsItem) {
        super.bind(item)
        showTitle(item.report.title, item.report.isRequired)
        showDescription(item.report.description)
    }


    override fun enableLinkMovement() {
        super.enableLinkMovement()
        initDatePicker()
    }

    private fun initDatePicker(calendar: Calendar = Calendar.getInstance()) {
        binding.datePicker.run {
            visibility = View.VISIBLE
            init(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ) { picker, year, month, day ->
                onDateChanged(this, picker, year, month, day)
            }
        }
    }
}
