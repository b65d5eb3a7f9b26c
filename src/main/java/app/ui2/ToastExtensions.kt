package app.ui2

import android.content.Context
import android.widget.Toast

/**
 * Receiver form of showToast in ContextKt.kt: does nothing for a null or blank message.
 */
fun Context.showToast(message: String?) {
    if (!message.isNullOrBlank()) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
