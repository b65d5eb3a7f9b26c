/*
 * Formats byte counts with 1000-based units, and scales a color's RGB channels while keeping its
 * alpha.
 */
package app.ui2

import android.graphics.Color
import java.util.Locale
import kotlin.math.roundToInt

fun Long.formatFileSize(locale: Locale): String {
    if (this < 1000) return "$this B"
    // exp counts factors of 1000. For example, 1,500,000 gives a log ratio of about 2.06, so exp
    // is 2, the prefix is M, and the text is "1.5 MB".
    val exp = (Math.log(this.toDouble()) / Math.log(1000.0)).toInt()
    val pre = "kMGTPE"[exp - 1].toString()
    return String.format(locale, "%.1f %sB", this / Math.pow(1000.0, exp.toDouble()), pre)
}

fun Int.scaleColor(percentage: Float): Int {
    val alpha = Color.alpha(this)
    // Each channel is multiplied and rounded, and only values above 255 are clamped; red 200 at
    // 1.5 becomes 300, stored as 255.
    val red = (Color.red(this) * percentage).roundToInt()
    val green = (Color.green(this) * percentage).roundToInt()
    val blue = (Color.blue(this) * percentage).roundToInt()

    return Color.argb(
        alpha,
        red.coerceAtMost(255),
        green.coerceAtMost(255),
        blue.coerceAtMost(255)
    )
}
