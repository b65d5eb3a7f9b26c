/*
 * Lets an implementation apply its own settings to a given WebView.
 */
package app.webview

import android.webkit.WebView

interface WebViewConfigurer {
  fun configure(webView: WebView)
}
