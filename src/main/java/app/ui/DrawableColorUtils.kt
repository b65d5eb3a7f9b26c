package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.ColorInt

/**
 * Colour, drawable and dimension helpers for callers that name them through an object, from
 * Kotlin and Java. The background helpers follow DrawableExtensions.kt: the colour ones fill the
 * shape and stroke it in the same colour, the stroke ones change only the stroke, the fill ones
 * only the fill.
 */
object DrawableColorUtils {

    // Dimensions

    @JvmStatic
    fun dpToPx(dp: Int): Int = app.ui.dpToPx(dp)

    @JvmStatic
    fun toPx(dp: Int): Int = app.ui.dpToPx(dp)

    @JvmStatic
    fun dpFloatToPx(dp: Float): Float = dp.dpToPx()

    // Colours

    @JvmStatic
    @ColorInt
    fun adjustAlpha(@ColorInt color: Int, factor: Float): Int = color.withAlpha(factor)

    @JvmStatic
    @ColorInt
    fun alpha(@ColorInt color: Int, factor: Float): Int = color.withAlpha(factor)

    @JvmStatic
    @ColorInt
    fun applyAlpha(@ColorInt color: Int, factor: Float): Int = color.withAlpha(factor)

    @JvmStatic
    @ColorInt
    fun withAlpha(@ColorInt color: Int, factor: Float): Int = color.withAlpha(factor)

    @JvmStatic
    @ColorInt
    fun withOpacity(@ColorInt color: Int, factor: Float): Int = color.withAlpha(factor)

    @JvmStatic
    fun srcAtopFilter(@ColorInt color: Int): ColorFilter = color.toColorFilter()

    // Colour: fill and stroke

    @JvmStatic
    @JvmOverloads
    fun tintDrawable(drawable: Drawable?, @ColorInt color: Int, width: Int = 0) = drawable.fillAndOutline(color, width)

    @JvmStatic
    @JvmOverloads
    fun tint(drawable: Drawable?, @ColorInt color: Int, width: Int = 0) = drawable.fillAndOutline(color, width)

    @JvmStatic
    fun applyTint(drawable: Drawable?, @ColorInt color: Int, width: Int) = drawable.fillAndOutline(color, width)

    @JvmStatic
    fun applyColorFilter(drawable: Drawable?, @ColorInt color: Int, width: Int) = drawable.fillAndOutline(color, width)

    @JvmStatic
    fun setTint(drawable: Drawable?, @ColorInt color: Int, width: Int) = drawable.fillAndOutline(color, width)

    @JvmStatic
    fun setDrawableColor(drawable: Drawable?, @ColorInt color: Int, width: Int) = drawable.fillAndOutline(color, width)

    @JvmStatic
    fun setDrawableColors(drawable: Drawable?, @ColorInt color: Int, width: Int) = drawable.fillAndOutline(color, width)

    @JvmStatic
    fun setDrawableTint(drawable: Drawable?, @ColorInt color: Int, width: Int) = drawable.fillAndOutline(color, width)

    @JvmStatic
    fun tintBackground(drawable: Drawable?, @ColorInt color: Int, width: Int) = drawable.fillAndOutline(color, width)

    @JvmStatic
    fun setColorAndStroke(drawable: Drawable?, @ColorInt color: Int, width: Int) = drawable.fillAndOutline(color, width)

    @JvmStatic
    fun setFillAndStroke(drawable: Drawable?, @ColorInt color: Int, width: Int) = drawable.fillAndOutline(color, width)

    @JvmStatic
    fun applyFillAndStroke(drawable: Drawable?, @ColorInt color: Int, width: Int) = drawable.fillAndOutline(color, width)

    /**
     * Colours the drawable, or a new shape when there is none, and returns it.
     */
    @JvmStatic
    fun createStrokeDrawable(drawable: Drawable?, @ColorInt color: Int, width: Int): Drawable =
        (drawable ?: GradientDrawable()).apply { fillAndOutline(color, width) }

    // Stroke only

    @JvmStatic
    fun setStroke(drawable: Drawable?, @ColorInt color: Int, width: Int) = drawable.outline(color, width)

    @JvmStatic
    fun applyStroke(drawable: Drawable?, @ColorInt color: Int, width: Int) = drawable.outline(color, width)

    @JvmStatic
    fun applyBorder(drawable: Drawable?, @ColorInt color: Int, width: Int) = drawable.outline(color, width)

    @JvmStatic
    fun applyInactiveStroke(drawable: Drawable?, @ColorInt color: Int, width: Int) = drawable.outline(color, width)

    @JvmStatic
    fun setBackgroundStroke(drawable: Drawable?, @ColorInt color: Int, width: Int) = drawable.outline(color, width)

    @JvmStatic
    fun updateStroke(drawable: Drawable?, @ColorInt color: Int, width: Int) = drawable.outline(color, width)

    @JvmStatic
    fun setStrokeColor(drawable: Drawable?, @ColorInt color: Int, width: Int) = drawable.outline(color, width)

    /**
     * Clears the fill of the view's background and strokes it 1 dp in the colour, as for a
     * disabled outlined button.
     */
    @JvmStatic
    fun applyStrokeTint(view: View, drawable: Drawable?, @ColorInt color: Int) {
        drawable.fill(Color.TRANSPARENT)
        drawable.outline(color, dpToPx(1))
        view.background = drawable
    }

    // Fill only

    @JvmStatic
    fun setSolidColor(drawable: Drawable?, @ColorInt color: Int) = drawable.fill(color)

    @JvmStatic
    fun applySolidColor(drawable: Drawable?, @ColorInt color: Int) = drawable.fill(color)

    @JvmStatic
    fun applyFillColor(drawable: Drawable?, @ColorInt color: Int) = drawable.fill(color)

    @JvmStatic
    fun setFillColor(drawable: Drawable?, @ColorInt color: Int) = drawable.fill(color)

    @JvmStatic
    fun setBackgroundSolidColor(drawable: Drawable?, @ColorInt color: Int) = drawable.fill(color)

    /**
     * An error state takes a SRC_IN filter of the colour over the whole drawable.
     */
    @JvmStatic
    fun applyErrorTint(drawable: Drawable?, @ColorInt color: Int) {
        drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    // Check boxes and radio buttons

    @JvmStatic
    fun applyButtonTint(button: CompoundButton, @ColorInt color: Int) = button.tint(color)

    @JvmStatic
    fun tintButton(button: CompoundButton, @ColorInt color: Int) = button.tint(color)

    @JvmStatic
    fun applyButtonDrawableTint(button: CompoundButton, @ColorInt color: Int) = button.tint(color)

    // Progress drawables

    @JvmStatic
    fun createProgressDrawable(@ColorInt color: Int): LayerDrawable = app.ui.createProgressDrawable(color)

    @JvmStatic
    fun progressDrawable(@ColorInt color: Int): Drawable = app.ui.createProgressDrawable(color)

    @JvmStatic
    fun createLayerDrawable(@ColorInt color: Int): LayerDrawable = app.ui.createProgressDrawable(color)

    @JvmStatic
    fun getDrawable(@ColorInt color: Int): Drawable = app.ui.createProgressDrawable(color)

    /**
     * The icon drawn over the status shape: the shape takes the background colour, the icon the
     * foreground colour. The shape is left out when there is none.
     */
    @JvmStatic
    fun setRedrawColors(
        context: Context,
        shape: Drawable?,
        icon: Drawable,
        @ColorInt backgroundColor: Int,
        @ColorInt foregroundColor: Int
    ): Drawable {
        icon.colorFilter = PorterDuffColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN)
        shape ?: return icon
        shape.fill(backgroundColor)
        return LayerDrawable(arrayOf(shape, icon))
    }
}
