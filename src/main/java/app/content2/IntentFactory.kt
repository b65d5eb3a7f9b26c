package app.content2

import android.content.Intent
import android.net.Uri

object IntentFactory {

    fun createPickerIntent(mimeTypes: Array<String>? = null, isMultiple: Boolean = false): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            if (!mimeTypes.isNullOrEmpty()) {
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            }
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiple)
            addCategory(Intent.CATEGORY_OPENABLE)
        }

        return intent
    }

    fun createShareIntent(publicUrl: String): Intent {
        return Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, publicUrl)
            type = "text/plain"
        }
    }

    fun createViewIntent(uri: Uri): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            // NEW_TASK lets this intent be started from a non-Activity context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = uri
        }
    }
}
