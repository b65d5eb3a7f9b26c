/*
 * Converts between ISO-style timestamp strings, epoch seconds or milliseconds, and formatted date
 * text with `SimpleDateFormat`, and builds relative-time text with PrettyTime. Every function
 * creates its own formatter on each call. Most of them work in UTC, but `formatFileTimestamp` uses
 * the device's default zone. `toDateString` depends on `parseIsoToEpochSeconds`, so input it
 * cannot parse becomes the epoch day. The `@JvmName` top-level functions only delegate to the
 * extensions.
 */
package app.content2

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.ocpsoft.prettytime.PrettyTime

fun String?.toDateString(): String? {
    if (this == null) return null
    // A parse failure yields 0, so unparseable text formats as the epoch day. Seconds are
    // multiplied by 1000 because `Date` takes milliseconds.
    val date = Date(this.parseIsoToEpochSeconds() * 1000)
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    return sdf.format(date)
}

fun String.parseIsoToEpochSeconds(): Long {
    return try {
        // `Z` expects a numeric offset such as +0000 after the seconds.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val date = dateFormat.parse(this)
        (date?.time ?: 0L) / 1000
    } catch (e: ParseException) {
        // Only `ParseException` is caught here, and it maps to 0.
        0L
    }
}

fun Date.normalizeDate(): Date? {
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    // Formatting and then parsing again drops the time of day, which leaves midnight UTC of the
    // same UTC day.
    return dateFormat.parse(dateFormat.format(this))
}

/**
 * The receiver is in epoch seconds, so it is scaled to milliseconds.
 */
fun Long.formatRelativeTime(locale: Locale): CharSequence =
    PrettyTime(locale).format(Date(this * 1000))

fun String.isValidDate(pattern: String): Boolean {
    val sdf = SimpleDateFormat(pattern, Locale.getDefault())
    // Strict parsing rejects out-of-range fields such as month 13. Text that remains after a match
    // still passes.
    sdf.isLenient = false
    try {
        sdf.parse(this.trim())
    } catch (e: ParseException) {
        return false
    }
    return true
}

fun Long.formatFileTimestamp(): String {
    // The receiver is in milliseconds and is formatted in the default time zone.
    val date = Date(this)
    val formatter = java.text.SimpleDateFormat(
        "dd_MM_yyyy_HH_mm",
        Locale.getDefault()
    )
    return formatter.format(date)
}

fun Long.formatIsoTimestamp(): String {
    // `Locale.US` keeps the digits ASCII, and the quoted `Z` is correct only because the zone is
    // set to UTC.
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return dateFormat.format(Date(this))
}

// Call forms of the extensions above, for callers that pass the receiver.

@JvmName("parseIsoToEpochSecondsOf")
fun parseIsoToEpochSeconds(date: String): Long = date.parseIsoToEpochSeconds()

@JvmName("formatRelativeTimeOf")
fun formatRelativeTime(epochSeconds: Long, locale: Locale): CharSequence = epochSeconds.formatRelativeTime(locale)

@JvmName("toDateStringOf")
fun toDateString(date: String?): String? = date.toDateString()

@JvmName("formatFileTimestampOf")
fun formatFileTimestamp(millis: Long): String = millis.formatFileTimestamp()

@JvmName("normalizeDateOf")
fun normalizeDate(date: Date): Date? = date.normalizeDate()
