/*
 * Builds a color filter that paints the given ARGB color over a drawable's existing pixels with
 * SRC_ATOP blending, and offers a plain-function form.
 */
package app.ui2

import android.graphics.ColorFilter
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

fun Int.createSrcAtopFilter(): ColorFilter? =
    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(this, BlendModeCompat.SRC_ATOP)

@JvmName("createSrcAtopFilterOf")
fun createSrcAtopFilter(color: Int): ColorFilter? = color.createSrcAtopFilter()
