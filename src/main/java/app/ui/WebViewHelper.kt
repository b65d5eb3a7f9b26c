package app.ui

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.media.callback.Refreshable
import permission.Permission
import permission.PermissionRequester

/**
 * Sets up the app's web views: JavaScript and DOM storage on, links through the ScopedHelper
 * client, and the page's requests for the camera and microphone through the screen's permission
 * requester. The fragment manager the callers pass is not needed for any of this.
 */
class WebViewHelper(private val client: ScopedHelper) {

    private var activity: FragmentActivity? = null

    /**
     * With the activity known, videos can go fullscreen over its content.
     */
    fun init(activity: FragmentActivity) {
        this.activity = activity
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun configure(webView: WebView?) {
        webView ?: return
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = client
    }

    fun setup(
        webView: WebView?,
        navigationDelegate: PermissionRequester? = null,
        fragmentManager: FragmentManager? = null
    ) {
        webView ?: return
        configure(webView)
        webView.webChromeClient = object : WebChromeClient() {
            private var customView: View? = null

            override fun onPermissionRequest(request: PermissionRequest) {
                // Without a requester the page gets nothing.
                val requester = navigationDelegate ?: return request.deny()
                requester.request(Permission.MediaCapturePermission).onResult { granted ->
                    if (granted) request.grant(request.resources) else request.deny()
                }
            }

            // A fullscreen video is shown over the activity's content, when the activity is
            // known.
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                val content = activity?.findViewById<ViewGroup>(android.R.id.content)
                if (view == null || content == null) {
                    callback?.onCustomViewHidden()
                    return
                }
                customView = view
                content.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }

            override fun onHideCustomView() {
                customView?.let { (it.parent as? ViewGroup)?.removeView(it) }
                customView = null
            }
        }
    }

    // setup under the other names the callers use.

    fun configure(webView: WebView?, navigationDelegate: PermissionRequester?, fragmentManager: FragmentManager?) =
        setup(webView, navigationDelegate, fragmentManager)

    fun setupWebView(
        webView: WebView?,
        navigationDelegate: PermissionRequester? = null,
        fragmentManager: FragmentManager? = null
    ) = setup(webView, navigationDelegate, fragmentManager)

    fun load(webView: WebView?, navigationDelegate: PermissionRequester?, fragmentManager: FragmentManager?) =
        setup(webView, navigationDelegate, fragmentManager)

    fun enableFullscreenVideo(webView: WebView?, navigationDelegate: PermissionRequester?, fragmentManager: FragmentManager?) =
        setup(webView, navigationDelegate, fragmentManager)

    fun setupVideo(webView: WebView?) = setup(webView)

    /**
     * The listener hears each time a page has finished loading.
     */
    fun setListener(listener: Refreshable?) = client.setRefreshable(listener)

    fun attachTo(webView: WebView?) = setup(webView)
}
