/*
 * Extension forms of dpToPx from Dimensions.kt: each Int version rounds dp times the display
 * density, while the Float version returns the product without rounding.
 */
package app.ui

import android.content.res.Resources

fun Int.dpToPx(): Int = dpToPx(this)

val Int.dpToPx: Int
    get() = dpToPx(this)

fun Int.dp(): Int = dpToPx(this)

val Int.dp: Int
    get() = dpToPx(this)

fun Int.toPx(): Int = dpToPx(this)

fun Int.toDp(): Int = dpToPx(this)

fun Float.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density
