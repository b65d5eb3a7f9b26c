/*
 * Hands the bitmap that Picasso put into the view to a callback once loading succeeds.
 */
package app.content

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.squareup.picasso.Callback

class CoverLoadCallback(
        private val onLoaded: (Bitmap) -> Unit,
        private val view: ImageView,
) : Callback.EmptyCallback() {
    override fun onSuccess() {
        super.onSuccess()

        // The view's drawable must be a BitmapDrawable at this point.
        val bitmap = (view.drawable as BitmapDrawable).bitmap
        onLoaded(bitmap)
    }
}
