package app.ui

import app.content2.formatRelativeTime
import app.content2.parseIsoToEpochSeconds
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Dates of tasks, results and reviews: the server's ISO timestamps are read into epoch
 * milliseconds and shown relative to now ("2 days ago").
 */
object ReviewDateFormatter {

    fun parse(date: String?): Long = (date?.parseIsoToEpochSeconds() ?: 0L) * 1000

    fun format(timeMillis: Long): String =
        (timeMillis / 1000).formatRelativeTime(Locale.getDefault()).toString()

    fun parseDate(date: String?): Long = parse(date)

    fun formatDate(timeMillis: Long): String = format(timeMillis)

    /**
     * The days, hours, minutes and seconds from now until dueDate; negative once it has passed.
     */
    @JvmStatic
    fun calculate(now: Long, dueDate: String): Map<TimeUnit, Long>? = getTimeLeft(now, dueDate)
}
