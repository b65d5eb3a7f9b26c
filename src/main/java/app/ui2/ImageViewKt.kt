/*
 * Loads images into ImageViews with Picasso, optionally through a Thumbor URL sized to the view.
 * loadThumbnail builds that URL. loadWithFallback runs the first request and, on error, retries
 * with the original URL using a callback that reports only success. createRequest holds the shared
 * error-drawable and crop settings, and setTint sets or clears an image tint.
 */
package app.ui2

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.pollexor.Thumbor
import com.squareup.pollexor.ThumborUrlBuilder.FitInStyle
import java.io.File
import java.net.URLEncoder

fun ImageView.loadFile(
    file: File,
) {
    // Uses the view's current width and height, so the view must already be laid out.
    // onlyScaleDown keeps smaller images from being enlarged.
    Picasso.get().load(file)
        .resize(this.width, this.height)
        .centerCrop()
        .onlyScaleDown()
        .into(this)
}

fun ImageView.loadThumbnail(
    url: String?,
    thumbor: Thumbor,
    errorDrawable: Drawable? = null,
    centerCrop: Boolean = true,
    fitStyle: FitInStyle? = FitInStyle.ADAPTIVE,
    onSuccess: (() -> Unit)? = null,
) {
    // Layout params hold either fixed pixel sizes or negative constants such as MATCH_PARENT. Only
    // fixed positive sizes on both axes produce a Thumbor URL; otherwise the original URL is
    // loaded as is.
    val height = layoutParams.height
    val width = layoutParams.width

    // A null or blank URL returns early and leaves the view's current image unchanged.
    if (url.isNullOrBlank()) return

    val thumbnailUrl = if (width > 0 && height > 0) {
        // The source URL is percent-encoded before Thumbor puts it into the resized image URL.
        thumbor.buildImage(URLEncoder.encode(url, "UTF-8")).resize(width, height)
            .apply { if (fitStyle != null) fitIn(fitStyle) }
            .toUrl()
    } else {
        url
    }

    loadWithFallback(
        thumbnailUrl = thumbnailUrl,
        originalUrl = url,
        errorDrawable = errorDrawable,
        centerCrop = centerCrop,
        onSuccess = onSuccess,
    )
}

fun ImageView.loadWithFallback(
    thumbnailUrl: String,
    originalUrl: String?,
    errorDrawable: Drawable?,
    centerCrop: Boolean,
    onSuccess: (() -> Unit)?,
) {
    createRequest(thumbnailUrl, errorDrawable, centerCrop).into(this, object : Callback {
        override fun onSuccess() {
            onSuccess?.invoke()
        }

        // If no resize happened, thumbnailUrl equals originalUrl and the same URL is requested
        // again. SuccessCallback ends the chain, so a second failure only shows the error
        // drawable.
        override fun onError(e: Exception) {
            originalUrl?.let {
                loadRequest(originalUrl, errorDrawable, centerCrop).into(
                    this@loadWithFallback, SuccessCallback(onSuccess)
                )
            }
        }
    })
}

fun loadRequest(
    url: String,
    errorDrawable: Drawable?,
    centerCrop: Boolean,
) = createRequest(url, errorDrawable, centerCrop)

private fun createRequest(
    url: String?,
    errorDrawable: Drawable?,
    centerCrop: Boolean,
): RequestCreator =
    Picasso.get().load(url).apply {
        errorDrawable?.let { error(it) }
        if (centerCrop) {
            // fit() waits for the target's measured size, so the image is resized to the view
            // before centerCrop.
            fit()
            centerCrop()
        }
    }

fun ImageView.setTint(tintColor: Int?) {
    // A null color passes a null tint list, which removes any tint.
    ImageViewCompat.setImageTintList(this, tintColor?.let(ColorStateList::valueOf))
}

/**
 * Loads an avatar through Thumbor, sized to the view's layout params like loadThumbnail.
 */
fun ImageView.loadAvatar(url: String?, thumbor: Thumbor) = loadThumbnail(url, thumbor)
