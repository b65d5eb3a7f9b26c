/*
 * Swaps a MaterialButton's icon for an animated circular spinner while loading, then puts the
 * original icon and icon padding back. startLoading saves both and sizes the spinner from the
 * icon. It installs the spinner as the icon, with this view as its callback, and stopLoading
 * restores the saved values. The loading flag turns repeated start or stop calls into no-ops.
 */
package com.evrinex.torvefen.uicomponents

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.resources.AttrRes
import app.resources.DimenRes
import com.google.android.material.button.MaterialButton

class ProgressButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = AttrRes.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {
    private var loading = false
    private var spinner: CircularProgressDrawable? = null
    private var savedIcon: Drawable? = icon
    private val progressPadding by lazy { resources.getDimension(DimenRes.dimen_4) }
    private val defaultRadius by lazy { resources.getDimension(DimenRes.dimen_10) }
    private var savedIconPadding: Int = 0

    /**
     * Redraws the whole button whenever a drawable asks for it, so each spinner frame shows up.
     */
    override fun invalidateDrawable(drawable: Drawable) {
        super.invalidateDrawable(drawable)
        invalidate()
    }

    fun stopLoading() {
        if (!loading) return
        loading = false

        iconPadding = savedIconPadding
        spinner?.stop()
        spinner = null
        icon = savedIcon
    }

    fun startLoading() {
        if (loading) return

        savedIcon = icon

        val cpd = CircularProgressDrawable(context)
        savedIconPadding = iconPadding

        // The radius is half the icon's bounds height, and the spinner also takes those bounds.
        // For example, a 24 px icon gives radius 12, strokeWidth 2.4 and centerRadius 9.6.
        // defaultRadius is used only when there is no icon.
        val radius = savedIcon?.bounds?.run {
            cpd.bounds = this
            (bottom - top) / 2f
        } ?: defaultRadius

        cpd.strokeWidth = radius / 5f
        cpd.centerRadius = radius - cpd.strokeWidth

        // With no icon to replace, iconPadding becomes progressPadding + centerRadius +
        // strokeWidth, each truncated. Text-start gravity then places the spinner beside the text.
        if (savedIcon == null) {
            iconPadding =
                (progressPadding.toInt() + cpd.centerRadius.toInt() + cpd.strokeWidth.toInt())
            iconGravity = ICON_GRAVITY_TEXT_START
        }

        cpd.setColorSchemeColors((iconTint ?: textColors).defaultColor)
        cpd.callback = this
        cpd.start()
        spinner = cpd
        icon = cpd
        loading = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (loading) {
            // The spinner reference is dropped on detach, so it is recovered from the icon that
            // still holds it.
            spinner = icon as? CircularProgressDrawable
            spinner?.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        spinner?.stop()
        spinner = null
    }
}
