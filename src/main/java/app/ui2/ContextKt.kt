/*
 * Builds a three-layer drawable from drawable resources, and shows a long toast only when there is
 * both a context and a non-blank message.
 */
package app.ui2

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.Gravity
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.resources.DimenRes
import app.resources.DrawableResources

/**
 * Layers draw in array order: cover, then outline, then icon. The icon therefore sits at index 2
 * and is drawn on top.
 */
fun Context.createIxteNiaDrawable(): Drawable {
    val coverDrawable = ContextCompat.getDrawable(this, DrawableResources.ic_sale_script_cover_shape)
    val iconDrawable = ContextCompat.getDrawable(this, DrawableResources.ic_round_subject_20dp)
    val outlineDrawable = ContextCompat.getDrawable(this, DrawableResources.ic_sale_script_border)

    return LayerDrawable(arrayOf(coverDrawable, outlineDrawable, iconDrawable)).apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setLayerGravity(2, Gravity.CENTER) // center the icon
        } else { // on older versions set padding around the icon
            // Layer gravity needs API 23, so on older versions the icon is shrunk by the same
            // inset on all four sides instead of being centered.
            val padding = resources.getDimensionPixelSize(DimenRes.dimen_12)
            setLayerInset(2, padding, padding, padding, padding)
        }
    }
}


fun showToast(context: Context?, message: String?) {
    // A null context, or a null, empty or whitespace-only message, shows nothing.
    if (context != null && !message.isNullOrBlank()) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
