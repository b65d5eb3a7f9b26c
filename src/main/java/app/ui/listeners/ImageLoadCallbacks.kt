/*
 * Picasso load callback with empty defaults for both the error and the success callback.
 */
package app.ui.listeners

import com.squareup.picasso.Callback

interface ImageLoadCallbacks : Callback {
    override fun onError(e: Exception?) {}
    override fun onSuccess() {}
}
