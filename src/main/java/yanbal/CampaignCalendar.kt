package yanbal

import android.content.Context
import org.koin.core.context.GlobalContext
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A flavor is named by the parts of its application id, joined by "_": it matches when every part
 * is a segment of the running application's package name.
 */
fun isFlavor(flavor: String): Boolean {
    val packageName = GlobalContext.getOrNull()?.getOrNull<Context>()?.packageName ?: return false
    val segments = packageName.split('.')
    return flavor.split('_').all { it in segments }
}

/**
 * The week of a campaign that started on startDate ("yyyy-MM-dd", optionally followed by a time):
 * 1 during its first seven days, 2 during the next seven, and so on. An unreadable date gives 1.
 */
fun getWeekNumber(startDate: String): Int {
    val start = try {
        SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(startDate.take(10))
    } catch (e: ParseException) {
        null
    } ?: return 1
    val days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - start.time)
    return (days / 7).toInt().coerceAtLeast(0) + 1
}
