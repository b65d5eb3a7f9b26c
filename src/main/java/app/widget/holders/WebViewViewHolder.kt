/*
 * Hosts a web-rendered widget in a WebView and routes any navigation the page requests. loadWidget
 * configures the WebView, attaches the ScopedHelper client and a JavaScript bridge named "rw_js",
 * then loads the widget URL with the user's access token appended. The helper is registered in
 * init and calls back onRefresh, which swaps the shimmer loader for the WebView, and
 * onPageChanged, which opens a popup dialog. Page scripts call openView with JSON that either goes
 * to DeepLinkHandler, which reports back through onPageChanged, or opens an external activity.
 * pageTitle is shared state: openView stores it and the next popup reads it.
 */
package app.widget.holders

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.media.callback.Refreshable
import app.ui.BaseUrlProvider
import app.ui.DeepLinkHandler
import app.ui.ScopedHelper
import app.ui.binding.WebWidgetBinding
import listener.PageChangedListener
import app.web.WebPopupDialog
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.metrics.ui.MetricsJSBridgeResponse
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder

class WebViewViewHolder(itemView: View, private val fragmentManager: FragmentManager) :
    WidgetViewHolder(itemView), Refreshable, PageChangedListener {

    private val binding = WebWidgetBinding.bind(itemView)
    private val webClient = ScopedHelper(itemView.context)
    private var pageTitle: String? = null

    // Whether the url points to the host of the app's own backend
    private fun isBaseUrl(url: String): Boolean {
        val baseUrl = BaseUrlProvider().getBaseUrl(itemView.context.applicationContext)
        // A URL without a host, such as a relative path, is never treated as the backend. Hosts
        // are compared case-insensitively.
        val host = Uri.parse(url).host ?: return false
        return host.equals(Uri.parse(baseUrl).host, ignoreCase = true)
    }

    // Adds the current user's access token as a query parameter
    private fun appendAccessToken(url: String?): String {
        val currentUser =
            getUserDataManager().currentUser
        val accessToken = currentUser?.accessToken
        return when {
            url?.endsWith("/") == true -> "$url?" + "access_token=$accessToken"
            url?.contains("?") == true -> "$url&" + "access_token=$accessToken"
            else -> "$url?access_token=$accessToken"
        }
    }

    override fun onPageChanged(url: String) {
        WebPopupDialog().apply {
            arguments = Bundle().apply {
                putString(
                    WebPopupDialog.URL_EXTRA,
                    if (isBaseUrl(url)) appendAccessToken(url) else url
                )
                // The title comes from the most recent openView call. Without one, the dialog gets
                // no title extra.
                pageTitle?.let { putString(WebPopupDialog.TITLE_EXTRA, it) }
            }
        }.show(fragmentManager, "yanbal_web_view_popup")
    }

    init {
        // Registering this holder in both roles lets the helper drive the page-change popup and
        // the loader swap.
        webClient.setPageChangedListener(this)
        webClient.setRefreshable(this)
    }

    override fun onRefresh() {
        binding.webView.evaluateJavascript(
            "javascript:window.document.body.style.padding = 0", null
        )
        // This ends the loading state that loadWidget started with startShimmer.
        binding.loader.isGone = true
        binding.webView.isVisible = true
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun loadWidget(widget: Widget.WebViewWidget) {
        val currentUser =
            getUserDataManager().currentUser
        val accessToken = currentUser?.accessToken
        binding.webView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            mediaPlaybackRequiresUserGesture = false
            cacheMode = WebSettings.LOAD_NO_CACHE
            defaultFontSize = 14
        }

        binding.webView.apply {
            isVerticalScrollBarEnabled = false
            webChromeClient = WebChromeClient()
            webViewClient = webClient
            setBackgroundColor(Color.TRANSPARENT)
            // The interface is added before loadUrl so that the page being loaded can call rw_js.
            addJavascriptInterface(JsBridge(itemView.context, accessToken ?: "token_mock"), "rw_js")

            // Unlike appendAccessToken, there is no trailing-slash case here. The token joins with
            // "&" if a query already exists and with "?" otherwise.
            val webViewRenderUrl = if (widget.webViewRenderUrl.contains("?")) {
                "${widget.webViewRenderUrl}&access_token=$accessToken"
            } else {
                "${widget.webViewRenderUrl}?access_token=$accessToken"
            }

            binding.webView.loadUrl(webViewRenderUrl)
        }
        binding.loader.startShimmer()
    }

    fun setPageTitle(title: String?) {
        this.pageTitle = title
    }

    // Exposed to the page scripts as "rw_js"
    @Instrumented
    inner class JsBridge(private var context: Context, private val token: String) {
        @Suppress("unused")
        @JavascriptInterface
        fun openView(json: String) {
            val bridgeResponse: MetricsJSBridgeResponse = GsonInstrumentation.fromJson(
                Gson(),
                json,
                MetricsJSBridgeResponse::class.java
            )
            val shouldOpenInNewTab = bridgeResponse.data?.targetBlank ?: false
            val shouldOpenInApp = bridgeResponse.data?.openInApp ?: false
            setPageTitle(bridgeResponse.data?.title)
            // openInApp takes precedence over targetBlank. When both are false, nothing is opened,
            // but the title is still stored.
            if (shouldOpenInApp) {
                DeepLinkHandler(context).apply {
                    setOnPageChangedListener(this@WebViewViewHolder)
                }.handleUrl(bridgeResponse.data?.url)
            } else if (shouldOpenInNewTab) {
                val url = bridgeResponse.data?.url.let {
                    // External URLs pass through unchanged. Backend URLs, and a null URL, get the
                    // bridge's token appended using the same slash, "?" and "&" rules as
                    // appendAccessToken.
                    if (it != null && isBaseUrl(it).not()) {
                        it
                    } else {
                        when {
                            it?.endsWith("/") == true -> "$it?" + "access_token=$token"
                            it?.contains("?") == true -> "$it&" + "access_token=$token"
                            else -> "$it?access_token=$token"
                        }
                    }
                }

                Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity run even when the context is not
                    // an Activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }.apply { context.startActivity(this) }
            }
        }
    }
}
