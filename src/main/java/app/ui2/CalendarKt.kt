/*
 * Zeroes this calendar's time fields in place, changing the receiver, and returns the resulting
 * Date.
 */
package app.ui2

import java.util.Calendar
import java.util.Date

fun Calendar.startOfDay() = apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time
