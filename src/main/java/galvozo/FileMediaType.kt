/*
 * Sorts a file path into image, video or web document by its lowercased extension; null, blank or
 * unrecognised extensions all count as web document.
 */
package galvozo

import app.ui.getExtension

enum class FileMediaType {

    IMAGE,
    VIDEO,
    WEB_DOC;

    companion object {

        fun fromPath(value: String?): FileMediaType {
            if (value == null || value.isBlank()) {
                return WEB_DOC
            } else {
                return when (getExtension(value).lowercase()) {
                    "gif", "jpeg", "jpg", "png", "bmp", "tiff", "svg" -> IMAGE
                    "3gp", "mpeg", "mpg", "ogv", "webm", "mp4", "avi", "mov", "mkv" -> VIDEO
                    else -> WEB_DOC
                }
            }
        }
    }
}
