/*
 * Returns a span that applies a Typeface, using the platform TypefaceSpan from API 28 onward and
 * CustomTypefaceSpan below it.
 */
package app.ui2

import android.annotation.TargetApi
import android.graphics.Typeface
import android.os.Build
import android.text.style.MetricAffectingSpan
import android.text.style.TypefaceSpan

fun Typeface.createTypefaceSpan(): MetricAffectingSpan {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        createTypefaceSpanApi28(this)
    } else {
        CustomTypefaceSpan(this)
    }
}

/**
 * TypefaceSpan's Typeface constructor exists only from API 28, so this annotated function is
 * reached only after the version check.
 */
@TargetApi(Build.VERSION_CODES.P)
private fun createTypefaceSpanApi28(typeface: Typeface): TypefaceSpan {
    return TypefaceSpan(typeface)
}
