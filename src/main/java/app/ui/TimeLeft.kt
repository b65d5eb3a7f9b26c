package app.ui

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * The time from now (epoch ms) to the ISO due date ("2024-05-01T12:00:00+0000"), split into days,
 * hours, minutes and seconds; negative parts once the date has passed. Null when the date does
 * not parse.
 */
fun getTimeLeft(now: Long, dueDate: String): Map<TimeUnit, Long>? {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    val due = try {
        format.parse(dueDate)?.time
    } catch (e: ParseException) {
        null
    } ?: return null

    var left = due - now
    val days = TimeUnit.MILLISECONDS.toDays(left)
    left -= TimeUnit.DAYS.toMillis(days)
    val hours = TimeUnit.MILLISECONDS.toHours(left)
    left -= TimeUnit.HOURS.toMillis(hours)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(left)
    left -= TimeUnit.MINUTES.toMillis(minutes)
    val seconds = TimeUnit.MILLISECONDS.toSeconds(left)
    return mapOf(
        TimeUnit.DAYS to days,
        TimeUnit.HOURS to hours,
        TimeUnit.MINUTES to minutes,
        TimeUnit.SECONDS to seconds,
    )
}
