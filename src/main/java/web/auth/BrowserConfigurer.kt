package web.auth

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.net.UrlQuerySanitizer
import android.net.UrlQuerySanitizer.IllegalCharacterValueSanitizer
import android.os.Build
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.TokenListener
import app.webview.WebViewConfigurer

private const val START_URL = "https://portal.example/"
private const val REFRESH_TOKEN_PARAM = "refresh_tkn"

class BrowserConfigurer(
    private val tokenListener: TokenListener,
    private val userAgent: String
) : WebViewConfigurer {

    @SuppressLint("SetJavaScriptEnabled")
    override fun configure(browser: WebView) {
        // Clears stored cookies so no earlier session carries over; passing null skips the
        // completion callback.
        CookieManager.getInstance().removeAllCookies(null)
        browser.webViewClient = TokenUrlClient()
        browser.webChromeClient = WebChromeClient()

        with(browser.settings) {
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            userAgentString = this@BrowserConfigurer.userAgent
        }

        // Loaded last, so the client and settings already apply to the first request.
        browser.loadUrl(START_URL)
    }

    inner class TokenUrlClient : WebViewClient() {

        /**
         * For example, a URL ending in ?refresh_tkn=abc gives "abc" to the listener and returns
         * true, which cancels that load; a URL without the parameter returns false and loads
         * normally.
         */
        private fun handleTokenUrl(url: String?): Boolean {
            val sanitizer = UrlQuerySanitizer().apply {
                allowUnregisteredParamaters = true
                registerParameter(
                    REFRESH_TOKEN_PARAM,
                    IllegalCharacterValueSanitizer(
                        IllegalCharacterValueSanitizer.OTHER_WHITESPACE_OK
                    )
                )
                parseUrl(url.toString())
            }

            return sanitizer.getValue(REFRESH_TOKEN_PARAM)?.let {
                tokenListener.onRefreshToken(it)
                true
            } ?: false
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
            // A null request becomes the string "null", which has no token, so the load goes
            // ahead.
            return handleTokenUrl(request?.url.toString())
        }

        /**
         * Both overloads call handleTokenUrl, so the token is caught whichever one the WebView
         * invokes.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            return handleTokenUrl(url)
        }

    }
}
