package app.ui

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import androidx.annotation.ColorInt

// Colour helpers for view backgrounds. Three kinds, named as the callers name them: the colour
// ones fill the shape and draw its stroke in the same colour (a width of 0 means no stroke), the
// stroke ones change only the stroke, and the fill ones only the fill. A state list applies to
// its current drawable. A drawable that is not a shape takes a SRC_ATOP colour filter instead of
// a fill, and has no stroke.

private fun Drawable.shape(): Drawable = (this as? DrawableContainer)?.current ?: this

internal fun Drawable?.fill(@ColorInt color: Int) {
    when (val drawable = this?.shape()) {
        null -> Unit
        is GradientDrawable -> drawable.setColor(color)
        is ShapeDrawable -> drawable.paint.color = color
        is ColorDrawable -> drawable.color = color
        else -> drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}

internal fun Drawable?.outline(@ColorInt color: Int, width: Int) {
    (this?.shape() as? GradientDrawable)?.setStroke(width, color)
}

internal fun Drawable?.fillAndOutline(@ColorInt color: Int, width: Int) {
    fill(color)
    outline(color, width)
}

// Colour: fill and stroke.

fun Drawable?.tintDrawable(@ColorInt color: Int, mode: Int = 0) = fillAndOutline(color, mode)

fun Drawable?.applyTint(@ColorInt color: Int, width: Int = 0) = fillAndOutline(color, width)

fun Drawable?.tint(@ColorInt color: Int, width: Int = 0) = fillAndOutline(color, width)

fun Drawable?.setDrawableColor(@ColorInt color: Int, width: Int = 0) = fillAndOutline(color, width)

fun Drawable?.applyColor(@ColorInt color: Int, width: Int = 0) = fillAndOutline(color, width)

fun Drawable?.applyColorFilter(@ColorInt color: Int, width: Int = 0) = fillAndOutline(color, width)

fun Drawable?.tintBackground(@ColorInt color: Int, width: Int = 0) = fillAndOutline(color, width)

fun Drawable?.setDrawableTint(@ColorInt color: Int, width: Int = 0) = fillAndOutline(color, width)

/**
 * With setColorFilter the whole drawable takes a SRC_ATOP filter; without it the shape is filled.
 */
fun Drawable?.setDrawableTint(@ColorInt color: Int, setColorFilter: Boolean) {
    if (setColorFilter) {
        this?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    } else {
        fill(color)
    }
}

fun Drawable?.setColor(@ColorInt color: Int, width: Int = 0) = fillAndOutline(color, width)

fun Drawable?.setShapeColor(@ColorInt color: Int, width: Int = 0) = fillAndOutline(color, width)

fun Drawable?.change(@ColorInt color: Int, width: Int = 0) = fillAndOutline(color, width)

fun Drawable?.setBackgroundTint(@ColorInt color: Int, width: Int = 0) = fillAndOutline(color, width)

fun Drawable?.backgroundColor(@ColorInt color: Int, width: Int = 0) = fillAndOutline(color, width)

fun Drawable?.setButtonStateColors(@ColorInt color: Int, width: Int = 0) = fillAndOutline(color, width)

fun Drawable?.setButtonBackgroundColor(@ColorInt color: Int, width: Int = 0) = fillAndOutline(color, width)

/**
 * Colours the drawable and returns it.
 */
fun Drawable?.changeDrawableColor(@ColorInt color: Int, width: Int = 0): Drawable? =
    apply { fillAndOutline(color, width) }

/**
 * Colours the shape and returns it; a drawable that is not a shape is replaced by a new one.
 */
fun Drawable?.withColor(@ColorInt color: Int, width: Int = 0): GradientDrawable {
    val shape = this?.shape() as? GradientDrawable ?: GradientDrawable()
    shape.fillAndOutline(color, width)
    return shape
}

fun Drawable?.toGradient(@ColorInt color: Int, width: Int = 0): GradientDrawable = withColor(color, width)

/**
 * Fills with colorInt and clears the stroke. A drawable has no context to resolve a colour
 * resource, so idleColorResource is not read; callers pass 0.
 */
fun Drawable?.backgroundTint(@ColorInt colorInt: Int, idleColorResource: Int = 0) {
    fill(colorInt)
    outline(colorInt, 0)
}

// Stroke only.

fun Drawable?.setStroke(@ColorInt color: Int, width: Int) = outline(color, width)

fun Drawable?.applyStroke(@ColorInt color: Int, width: Int) = outline(color, width)

fun Drawable?.setStrokeColor(@ColorInt color: Int, width: Int) = outline(color, width)

fun Drawable?.stroke(@ColorInt color: Int, width: Int) = outline(color, width)

fun Drawable?.setStrokeColorWidth(@ColorInt color: Int, width: Int) = outline(color, width)

fun Drawable?.setBackgroundStroke(@ColorInt color: Int, width: Int) = outline(color, width)

fun Drawable?.setDrawableColorFilter(@ColorInt color: Int, width: Int) = outline(color, width)

fun Drawable?.setButtonStateStroke(@ColorInt color: Int, width: Int) = outline(color, width)

fun Drawable?.setButtonBackgroundStroke(@ColorInt color: Int, width: Int) = outline(color, width)

// Fill only.

fun Drawable?.setSolidColor(@ColorInt color: Int) = fill(color)

fun Drawable?.setFillColor(@ColorInt color: Int) = fill(color)

fun Drawable?.applySolidColor(@ColorInt color: Int) = fill(color)

fun Drawable?.setFill(@ColorInt color: Int) = fill(color)

fun Drawable?.setButtonStateFill(@ColorInt color: Int) = fill(color)

fun Drawable?.setButtonBackgroundFill(@ColorInt color: Int) = fill(color)
