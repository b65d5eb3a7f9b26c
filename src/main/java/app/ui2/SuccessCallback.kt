/*
 * Picasso callback that runs an optional action on success and ignores errors.
 */
package app.ui2

import com.squareup.picasso.Callback

class SuccessCallback(private val onSuccess: (() -> Unit)?) : Callback {
    override fun onSuccess() {
        onSuccess?.invoke()
    }

    override fun onError(e: Exception) {}
}
