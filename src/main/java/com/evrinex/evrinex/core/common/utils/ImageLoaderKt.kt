/*
 * Loads remote images into ImageViews with Picasso, sending sized requests through a Thumbor
 * endpoint built from the app base URL plus "thumbor/". When either dimension is zero or negative,
 * the URL is loaded as given with no resizing. The first loader URL-encodes the path, asks for
 * adaptive fit-in, and on failure reloads the unresized URL. The two callback variants pass the
 * path unencoded and report the outcome to the caller's ImageLoadCallbacks, and one of them also
 * shows a placeholder. On the sized path, each loader clears the view's drawable before it starts
 * the request.
 */
@file:JvmName("ImageLoaderKt")

package com.evrinex.evrinex.core.common.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.evrinex.evrinex.RWApplication
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.pollexor.Thumbor
import com.squareup.pollexor.ThumborUrlBuilder
import app.ui.listeners.ImageLoadCallbacks
import app.ui.BaseUrlProvider
import java.net.URLEncoder

fun loadImage(url: String?, imageView: ImageView, width: Int, height: Int, centerCrop: Boolean = true) {
    // A zero or negative size, such as width 0 with height 200, skips Thumbor. The URL is loaded
    // as given, and fit() sizes it to the view.
    if (width <= 0 || height <= 0) {
        val creator = Picasso.get().load(url)
        if (centerCrop) {
            creator.fit().centerCrop()
        }
        creator.into(imageView)
        return
    }
    val urlBuilder: Thumbor = Thumbor.create(
        BaseUrlProvider().getBaseUrl(RWApplication.appContext) + "thumbor/"
    )
    imageView.setImageDrawable(null) // do not show previously loaded image
    url ?: return // null url
    // Encodes the whole URL so it fits into the Thumbor URL as one path segment, so "/" becomes
    // %2F and ":" becomes %3A.
    val raw = URLEncoder.encode(url, "UTF-8")
    raw ?: return
    val thumbor = urlBuilder
        .buildImage(raw)
        .resize(width, height) // resize the image before applying filters
        .fitIn(ThumborUrlBuilder.FitInStyle.ADAPTIVE) // adaptive fit-in
        .toUrl()
    val creator = Picasso.get().load(thumbor)
    if (centerCrop) {
        creator.fit().centerCrop()
    }
    // Both outcomes remove the view's background. On error the original URL is tried once more
    // without Thumbor, and that second load has no callback, so its result is not observed here.
    creator.into(imageView, object : Callback {
        override fun onSuccess() {
            imageView.background = null // clear background
        }

        override fun onError(e: Exception?) {
            imageView.background = null // clear background
            // fall back to the original image
            val errorCreator = Picasso.get().load(url)
            if (centerCrop) {
                errorCreator.fit().centerCrop()
            }
            errorCreator.into(imageView)
        }

    })
}

/**
 * Receiver form of loadImage, for callers that start from the URL.
 */
@JvmName("loadImageFrom")
fun String?.loadImage(imageView: ImageView, width: Int, height: Int, centerCrop: Boolean = true) =
    loadImage(this, imageView, width, height, centerCrop)

/**
 * Unlike loadImage, the path goes to Thumbor unencoded, no fit-in style is set, and the Thumbor
 * request has no fit or centerCrop. Success and failure both reach the callback.
 */
fun loadResizedImageWithCallback(
    url: String?,
    imageView: ImageView,
    width: Int,
    height: Int,
    callback: ImageLoadCallbacks
) {
    if (width <= 0 || height <= 0) {
        Picasso.get().load(url).fit().centerCrop().into(imageView, callback)
        return
    }
    val urlBuilder: Thumbor = Thumbor.create(
        BaseUrlProvider().getBaseUrl(RWApplication.appContext) + "thumbor/"
    )
    imageView.setImageDrawable(null) // do not show previously loaded image
    // A null url with a positive size reports failure at once with a bare Exception. A null url
    // with a non-positive size goes to Picasso in the branch above instead.
    url ?: run {
        callback.onError(Exception())
        return
    }
    val thumbor = urlBuilder
        .buildImage(url)  // Define image path
        .resize(width, height) // resize the image before applying filters
        .toUrl()
    Picasso.get().load(thumbor).into(imageView, callback)
}

/**
 * Same flow as the overload above, but the placeholder is shown while either the direct or the
 * Thumbor request loads.
 */
fun loadResizedImageWithCallback(
    url: String?,
    imageView: ImageView,
    width: Int,
    height: Int,
    placeholder: Drawable,
    callback: ImageLoadCallbacks
) {
    if (width <= 0 || height <= 0) {
        Picasso.get().load(url).placeholder(placeholder).fit().centerCrop().into(imageView, callback)
        return
    }
    val urlBuilder: Thumbor = Thumbor.create(
        BaseUrlProvider().getBaseUrl(RWApplication.appContext) + "thumbor/"
    )
    imageView.setImageDrawable(null) // do not show previously loaded image
    url ?: run {
        callback.onError(Exception())
        return
    }
    val thumbor = urlBuilder
        .buildImage(url)  // Define image path
        .resize(width, height) // resize the image before applying filters
        .toUrl()
    Picasso.get().load(thumbor).placeholder(placeholder).into(imageView, callback)
}
