/*
 * Prepares a KPI's value for display. Typed KPIs pass through unchanged. An untyped value that
 * matches the configured date-time or date pattern is parsed and written back out in that same
 * pattern.
 */
package app.ui

import app.content2.isValidDate
import com.evrinex.core.profile.refactor.Kpi
import com.evrinex.core.profile.refactor.KpiType
import com.evrinex.data.config.manager.ConfigurationsManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class KpiFormatter(private val configurationManager: ConfigurationsManager) {
    fun formatKpiValue(kpi: Kpi): String? {
        // Only KPI_TYPE_UNKNOWN values are examined; every other type returns its value untouched,
        // even when that value is null.
        if (kpi.type != KpiType.KPI_TYPE_UNKNOWN) return kpi.value

        val dateTimeFormat = configurationManager.getDateTimeFormat()
        val dateFormat = configurationManager.getDateFormat()

        var value = kpi.value

        if (value != null) {
            val dateTimeFormatter = SimpleDateFormat(dateTimeFormat, Locale.getDefault())
            val dateFormatter = SimpleDateFormat(dateFormat, Locale.getDefault())
            when {
                // The date-time pattern is tried first, so a value that matches both patterns is
                // normalized with the date-time one.
                value.isValidDate(dateTimeFormat) -> {
                    // If parse yields null, the whole call returns null rather than the raw text.
                    val date = dateTimeFormatter.parse(value) ?: return null
                    val calendar: Calendar = Calendar.getInstance().apply {
                        time = date
                    }
                    value = dateTimeFormatter.format(calendar.time)
                }
                value.isValidDate(dateFormat) -> {
                    val date = dateFormatter.parse(value) ?: return null
                    val calendar: Calendar = Calendar.getInstance().apply {
                        time = date
                    }
                    value = dateFormatter.format(calendar.time)
                }
                else -> {}
            }
        }

        return value
    }
}
