/*
 * Applies one fixed Typeface both when text is drawn and when it is measured, so measured widths
 * match the drawn glyphs.
 */
package app.ui2

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * A simple helper for API < 28.
 */
internal class CustomTypefaceSpan(
    private val typeface: Typeface
) : MetricAffectingSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.typeface = typeface
    }

    override fun updateMeasureState(ds: TextPaint) {
        ds.typeface = typeface
    }
}
