/*
 * Copies text to the system clipboard and joins slash-prefixed paths onto a base URL. Plain
 * top-level forms take the receiver as their first argument.
 */
package app.ui2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

fun Context.copyToClipboard(value: CharSequence) {
    // If the service is not a ClipboardManager, the safe cast yields null and nothing is copied.
    getSystemService(Context.CLIPBOARD_SERVICE).let { it as? ClipboardManager }
        ?.setPrimaryClip(ClipData.newPlainText("Clipboard", value))
}

/**
 * Only a leading slash causes a join, and no slash is inserted, so base "b/" with "/x" gives
 * "b/x". Any other string is returned unchanged.
 */
fun String.resolveUrl(baseUrl: String?): String = if (startsWith("/")) {
    baseUrl + removePrefix("/")
} else {
    this
}

// Call forms of the extensions above.

@JvmName("copyToClipboardOf")
fun copyToClipboard(context: Context, value: CharSequence) = context.copyToClipboard(value)

@JvmName("resolveUrlOf")
fun resolveUrl(url: String, baseUrl: String?): String = url.resolveUrl(baseUrl)
