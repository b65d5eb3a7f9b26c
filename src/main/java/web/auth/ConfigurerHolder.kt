/*
 * Forwards configure calls to a replaceable configurer and does nothing while none is set.
 */
package web.auth

import android.webkit.WebView
import app.webview.WebViewConfigurer

class ConfigurerHolder {
    var configurer: WebViewConfigurer? = null

    fun configure(browser: WebView) {
        configurer?.configure(browser)
    }
}
