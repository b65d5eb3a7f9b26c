package app.ui

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.media.callback.Refreshable
import listener.PageChangedListener

/**
 * The web view client of the app's web views. A tapped link goes to the page-changed listener
 * when one is set, else through DeepLinkHandler: screens of the app open in the app, other pages
 * outside it. The refreshable is told each time a page has finished loading.
 */
class ScopedHelper(private val context: Context) : WebViewClient() {

    @set:JvmName("assignRefreshable")
    var refreshable: Refreshable? = null

    private var pageChangedListener: PageChangedListener? = null

    private val deepLinkHandler by lazy { DeepLinkHandler(context) }

    fun setRefreshable(refreshable: Refreshable?) {
        this.refreshable = refreshable
    }

    /**
     * An owner that is Refreshable becomes the refreshable.
     */
    fun attach(owner: Any) {
        (owner as? Refreshable)?.let { refreshable = it }
    }

    fun setPageChangedListener(listener: PageChangedListener?) {
        pageChangedListener = listener
    }

    /**
     * Opens the link as a tap on it would; false when nothing handled it.
     */
    fun openUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        pageChangedListener?.let {
            it.onPageChanged(url)
            return true
        }
        return deepLinkHandler.handleUrl(url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        openUrl(request.url.toString())

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        refreshable?.onRefresh()
    }
}
