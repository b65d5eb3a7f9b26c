package app.ui

import android.content.res.Resources
import kotlin.math.roundToInt

// Call forms of the conversions in DimensionExtensions.kt.

/**
 * Converts density-independent pixels to pixels with the display's density.
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

fun dp(value: Int): Int = dpToPx(value)
