package app.webview

/**
 * Hears the refresh token read from a URL the web view is about to load.
 */
interface TokenListener {
  fun onRefreshToken(token: String)
}
