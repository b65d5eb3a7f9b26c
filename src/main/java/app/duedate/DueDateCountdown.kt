/*
 * Turns a due-date string into a countdown shown in one of two forms. getTimeLeft splits the time
 * between the current clock and the due date into days, hours, minutes and seconds.
 * dispatchTimeLeft then calls either the day-count callback or the clock-string callback, each
 * with a colour. The colours come from the configured parameters, or from resource colours, and
 * each is worked out lazily on first use.
 */
package app.duedate

import android.content.Context
import androidx.core.content.ContextCompat
import app.ui.getTimeLeft
import app.ui.parseOrColor
import com.evrinex.core.config.model.Parameters
import com.evrinex.data.config.manager.ConfigurationsManager
import com.yanbal.android.maya.pe.R
import java.util.concurrent.TimeUnit

/**
 * Works out the time left until a due date and picks the colour to show it in.
 */
class DueDateCountdown(
    private val context: Context,
    private val configurationManager: ConfigurationsManager
) {

    /**
     * Read lazily, so the configuration is looked up at the first colour access rather than at
     * construction. It is null when any link in the chain is missing.
     */
    private val parameters: Parameters? by lazy {
        configurationManager.configuration?.config?.parameters
    }

    private val secondaryColor: Int by lazy {
        parseOrColor(parameters?.colorSecondary, context, R.color.brand_secondary)
    }

    private val errorColor: Int by lazy {
        parseOrColor(parameters?.colorError, context, R.color.design_default_color_error)
    }

    private val noticeColor: Int by lazy {
        parseOrColor(parameters?.colorNotice, context, R.color.black)
    }
    private val secondaryTextColor: Int by lazy {
        ContextCompat.getColor(context, R.color.secondary_text_color)
    }

    fun dispatchTimeLeft(
        dueDateString: String,
        onDaysLeft: (daysLeft: Int, color: Int) -> Unit,
        onTimeLeft: (time: String, color: Int) -> Unit
    ) {
        // A null map or a missing unit ends the call without invoking either callback. A negative
        // unit, as for a due date already past, does the same.
        val map = getTimeLeft(System.currentTimeMillis(), dueDateString) ?: return
        val days = map[TimeUnit.DAYS] ?: return
        val hours = map[TimeUnit.HOURS] ?: return
        val minutes = map[TimeUnit.MINUTES] ?: return
        val seconds = map[TimeUnit.SECONDS] ?: return
        if (days < 0L || hours < 0L || minutes < 0L || seconds < 0L) {
            return
        }

        when {
            // Under one day left, a clock string is sent. For example, 3 h 7 m 9 s gives
            // "03:07:09", while 3 h 7 m 0 s drops the seconds and gives "03:07".
            days == 0L -> {
                val time = if (seconds > 0L) {
                    "%02d:%02d:%02d".format(hours, minutes, seconds)
                } else {
                    "%02d:%02d".format(hours, minutes)
                }
                onTimeLeft(time, errorColor)
            }

            // Exactly one day left uses the error colour, two to four days use the notice colour,
            // and five or more use the secondary text colour.
            days == 1L -> onDaysLeft(days.toInt(), errorColor)
            days in 2L..4L -> onDaysLeft(days.toInt(), noticeColor)
            else -> onDaysLeft(days.toInt(), secondaryTextColor)
        }
    }

}
