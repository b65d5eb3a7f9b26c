package app.ui

import android.graphics.ColorFilter
import androidx.annotation.ColorInt
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

// Call forms of the colour extensions in ColorExtensions.kt, for callers that pass the colour.

@ColorInt
fun withAlpha(@ColorInt color: Int, factor: Float): Int = color.withAlpha(factor)

@ColorInt
fun colorWithAlpha(@ColorInt color: Int, factor: Float): Int = color.withAlpha(factor)

@ColorInt
fun adjustAlpha(@ColorInt color: Int, factor: Float): Int = color.withAlpha(factor)

fun filter(@ColorInt color: Int): ColorFilter = color.toColorFilter()

fun filterColor(@ColorInt color: Int): ColorFilter = color.toColorFilter()

/**
 * Call form of Int.srcAtopFilter in ViewUtils.kt: painted pixels take the colour.
 */
fun srcAtopFilter(@ColorInt color: Int): ColorFilter? =
    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
