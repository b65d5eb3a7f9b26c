package app.ui

import android.content.pm.ActivityInfo
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity

/**
 * Loads the given data into this [WebView] without a base URL.
 *
 * @param data The content to load.
 * @param mimeType The MIME type of the data (default is "text/html; charset=utf-8").
 * @param encoding The encoding of the data (default is "UTF-8").
 */
fun WebView.loadHtml(data: String, mimeType: String = "text/html; charset=utf-8", encoding: String = "UTF-8") {
    // With a null base URL the page's base is about:blank, so relative links and resources in data
    // do not resolve. The trailing null is the history URL.
    loadDataWithBaseURL(null, data, mimeType, encoding, null)
}

/**
 * Enables the WebView to display fullscreen video by handling custom view callbacks.
 *
 * @param customViewContainer The [ViewGroup] used to display the custom view when it's shown.
 * @param activity The [FragmentActivity] that controls the window state and orientation.
 */
fun WebView.enableFullscreenVideo(customViewContainer: ViewGroup?, activity: FragmentActivity) {
    // Replaces any WebChromeClient already set on this WebView, since a WebView holds only one.
    this.webChromeClient = object : WebChromeClient() {

        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            super.onShowCustomView(view, callback)
            view?.let { customView ->
                val container = customViewContainer
                // The orientation switches before the container check below, so it changes even
                // when no container is given.
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
                    // On API 30+ a null container returns here, after the orientation and
                    // decor-fit changes. The bars then stay visible and no view is attached.
                    WindowInsetsControllerCompat(activity.window, container ?: return)
                        .let { controller ->
                            controller.hide(WindowInsetsCompat.Type.systemBars())
                            // Hidden bars come back briefly on a swipe and then hide again.
                            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                        }
                } else {
                    @Suppress("DEPRECATION")
                    activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                }
                // Clearing first keeps at most one custom view in the container.
                container?.let {
                    it.removeAllViews()
                    it.visibility = View.VISIBLE
                    it.addView(customView)
                }
            }
        }
        override fun onHideCustomView() {
            super.onHideCustomView()
            // Always restores sensor portrait, not whatever orientation was set before fullscreen.
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowCompat.setDecorFitsSystemWindows(activity.window, true)
                // On API 30+ a null container returns here. This skips only the container cleanup
                // below, which is null-safe anyway.
                WindowInsetsControllerCompat(activity.window, customViewContainer ?: return)
                    .show(WindowInsetsCompat.Type.systemBars())
            } else {
                @Suppress("DEPRECATION")
                activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
            customViewContainer?.visibility = View.GONE
            customViewContainer?.removeAllViews()
        }
    }
}

/**
 * Enables the WebView to display fullscreen video in a container, handling custom view callbacks.
 *
 * @param customViewContainer The view group used to display the custom view when it's shown.
 */
fun WebView.enableVideoInLayout(customViewContainer: ViewGroup?) {
    // Unlike enableFullscreenVideo, this leaves orientation and system bars alone and only swaps
    // the view into the container.
    this.webChromeClient = object : WebChromeClient() {

        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            super.onShowCustomView(view, callback)
            view?.let { customView ->
                customViewContainer?.removeAllViews()
                customViewContainer?.visibility = View.VISIBLE
                customViewContainer?.addView(customView)
            }
        }
        override fun onHideCustomView() {
            super.onHideCustomView()
            customViewContainer?.visibility = View.GONE
            customViewContainer?.removeAllViews()
        }
    }
}

@JvmName("loadHtmlOf")
fun loadHtml(
    webView: WebView,
    data: String,
    mimeType: String = "text/html; charset=utf-8",
    encoding: String = "UTF-8"
) = webView.loadHtml(data, mimeType, encoding)
