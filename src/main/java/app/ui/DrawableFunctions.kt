package app.ui

import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import androidx.annotation.ColorInt

// Call forms of the background helpers in DrawableExtensions.kt, and progress drawables.

fun tintDrawable(drawable: Drawable?, @ColorInt color: Int, width: Int = 0) = drawable.fillAndOutline(color, width)

fun tintDrawableWithMode(drawable: Drawable?, @ColorInt color: Int, width: Int = 0) =
    drawable.fillAndOutline(color, width)

fun applyTint(drawable: Drawable?, @ColorInt color: Int, width: Int = 0) = drawable.fillAndOutline(color, width)

fun tint(drawable: Drawable?, @ColorInt color: Int, width: Int = 0) = drawable.fillAndOutline(color, width)

fun setStroke(drawable: Drawable?, @ColorInt color: Int, width: Int) = drawable.outline(color, width)

/**
 * Sets the fill and leaves the stroke as it is.
 */
fun resetTint(drawable: Drawable?, @ColorInt color: Int) = drawable.fill(color)

/**
 * Colours the shape and returns it; a drawable that is not a shape is replaced by a new one.
 */
fun applyRoundedBackground(drawable: Drawable?, @ColorInt color: Int, width: Int = 0): GradientDrawable =
    drawable.withColor(color, width)

/**
 * A horizontal progress bar drawable: a track of the colour at 16% under a rounded bar of the
 * colour, clipped to the progress.
 */
fun createProgressDrawable(@ColorInt color: Int): LayerDrawable {
    val radius = dpToPx(4).toFloat()
    val track = GradientDrawable().apply {
        cornerRadius = radius
        setColor(color.withAlpha(0.16f))
    }
    val bar = GradientDrawable().apply {
        cornerRadius = radius
        setColor(color)
    }
    return LayerDrawable(arrayOf(track, ClipDrawable(bar, Gravity.START, ClipDrawable.HORIZONTAL))).apply {
        setId(0, android.R.id.background)
        setId(1, android.R.id.progress)
    }
}

fun progressDrawable(@ColorInt color: Int): Drawable = createProgressDrawable(color)
