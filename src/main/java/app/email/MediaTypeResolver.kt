/*
 * Classifies a content URI as image, video or generic file. It first uses the MIME type the
 * content resolver reports, and only falls back to classifying the URI's last path segment when
 * that type mentions neither image nor video.
 */
package app.email

import android.content.Context
import android.net.Uri
import app.ui.ExtensionClassifier

object MediaTypeResolver {
    fun resolveMediaType(context: Context, source: Uri): AttachmentMimeType {
        val type = context.contentResolver.getType(source)

        // Matching is by substring and image is tested first, so "image/png" gives
        // MEDIA_TYPE_IMAGE. A null type fails both checks and goes to the file-name path.
        return when {
            type?.contains("image") == true -> AttachmentMimeType.MEDIA_TYPE_IMAGE
            type?.contains("video") == true -> AttachmentMimeType.MEDIA_TYPE_VIDEO
            else -> {
                // A URI without a last path segment resolves to MEDIA_TYPE_FILE.
                val lastPathSegment = source.lastPathSegment ?: return AttachmentMimeType.MEDIA_TYPE_FILE
                // The classifier returns -100 for image and -200 for video file names
                when (ExtensionClassifier.classify(lastPathSegment)) {
                    -100 -> AttachmentMimeType.MEDIA_TYPE_IMAGE
                    -200 -> AttachmentMimeType.MEDIA_TYPE_VIDEO
                    else -> AttachmentMimeType.MEDIA_TYPE_FILE
                }
            }
        }
    }
}
