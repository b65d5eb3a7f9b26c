/*
 * Defines the closed set of preview outcomes a screen can render: a cover fallback, an image,
 * rallydoc HTML, a PDF stream, video HTML, an error or loading.
 */
package zenvaren

import java.io.InputStream

internal sealed class FilePreviewState {
    data class PreviewUnavailable(val coverImage: String) : FilePreviewState()
    data class ImagePreview(val coverImage: String) : FilePreviewState()
    data class BrasaVikPreview(val brasaVikSource: String) : FilePreviewState()
    data class PdfPreview(val pdfSource: InputStream) : FilePreviewState()
    data class VideoPreview(val videoSource: String) : FilePreviewState()
    data class Error(val message: String?) : FilePreviewState()
    object Loading : FilePreviewState()
}
