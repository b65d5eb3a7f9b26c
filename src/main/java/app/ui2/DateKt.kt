package app.ui2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Long.formatTimestamp(format: String, currentLocale: Locale? = null, toUTC: Boolean = false): String {
    return Date(this).formatDate(format, currentLocale, toUTC)
}

/**
 * A new formatter is built on each call, so no formatter state is shared. With toUTC the date is
 * written in UTC, as a date picker's selection and a date read by parseDate are UTC midnight.
 */
fun Date.formatDate(format: String, currentLocale: Locale?, toUTC: Boolean = false): String =
    SimpleDateFormat(format, currentLocale ?: Locale.getDefault()).apply {
        if (toUTC) timeZone = TimeZone.getTimeZone("UTC")
    }.format(this)

/**
 * Returns null on any failure, including a bad pattern. By default the text is read as UTC; with
 * fromUTC false, the formatter's default time zone applies.
 */
fun String.parseDate(
    format: String,
    fromUTC: Boolean = true,
    locale: Locale = Locale.getDefault(),
): Date? =
    runCatching {
        SimpleDateFormat(format, locale).apply {
            if (fromUTC) {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        }.parse(this)
    }.getOrNull()
