package app.content2

import android.content.Context
import android.content.Intent
import android.net.Uri

object IntentFactory {

    fun createPickerIntent(mimeTypes: Array<String>? = null, isMultiple: Boolean = false): Intent {
        return Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            if (!mimeTypes.isNullOrEmpty()) {
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            }
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiple)
            addCategory(Intent.CATEGORY_OPENABLE)
        }
    }

    fun createShareIntent(publicUrl: String): Intent {
        return Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, publicUrl)
            type = "text/plain"
        }
    }

    @JvmStatic
    fun createViewIntent(uri: Uri): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            // NEW_TASK lets this intent be started from a non-Activity context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = uri
        }
    }

    @JvmStatic
    fun createIntent(uri: Uri): Intent = createViewIntent(uri)

    /**
     * A picker for files of the given MIME type.
     */
    @JvmStatic
    fun createIntent(mimeType: String): Intent = createPickerIntent(arrayOf(mimeType))

    /**
     * Opens a discussion's details screen. The screen is named by class name, so this factory
     * does not depend on the screens it opens.
     */
    fun createDiscussionIntent(context: Context, discussionId: Long): Intent =
        Intent().setClassName(context, "com.evrinex.evrinex.core.discussion.view.ui.DiscussionDetailsActivity")
            .putExtra("discussion_id_extra", discussionId)
}
