/*
 * Pairs each attachment category with a wildcard MIME type string.
 */
package app.email

enum class AttachmentMimeType(val mimeType: String) {
    MEDIA_TYPE_IMAGE("image/*"),
    MEDIA_TYPE_VIDEO("video/*"),
    MEDIA_TYPE_FILE("*/*")
}
