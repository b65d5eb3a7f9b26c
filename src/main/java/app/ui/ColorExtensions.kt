package app.ui

import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorInt
import kotlin.math.roundToInt

/**
 * The colour with its alpha scaled by factor, so 0.16f of an opaque colour gives a 16% tint.
 */
@ColorInt
fun Int.withAlpha(factor: Float): Int =
    Color.argb((Color.alpha(this) * factor).roundToInt(), Color.red(this), Color.green(this), Color.blue(this))

@ColorInt
fun Int.withOpacity(factor: Float): Int = withAlpha(factor)

/**
 * A SRC_ATOP filter: painted pixels take this colour and keep their alpha.
 */
fun Int.toColorFilter(): ColorFilter = PorterDuffColorFilter(this, PorterDuff.Mode.SRC_ATOP)

fun Int.toSecondaryColor(): ColorFilter = toColorFilter()
