/*
 * Fetches one download item by the id taken from a Bundle, then chooses a single preview state and
 * publishes it through preview. initFromBundle calls loadDlItem, which launches a coroutine, posts
 * Loading and calls the use case. API and network failures become Error. On success the item is
 * stored in dlItem and loadPreview picks the builder. Every builder reads the shared dlItem, so it
 * must be assigned before loadPreview runs.
 */
package zenvaren

import android.os.Bundle
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.HtmlContentProcessor
import app.toolbar.SingleEventLiveData
import app.ui2.resolveUrl
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvovia.intercator.GetDLItemUseCase
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.torvefen.interactor.GetPdfStream
import java.util.Locale
import kotlinx.coroutines.launch
import org.jsoup.Jsoup
import galvozo.FileMediaType

internal class ZenvaRenViewModel(
        private val getDLItemUseCase: GetDLItemUseCase,
        private val getPdfStream: GetPdfStream,
        private val htmlUtils: HtmlContentProcessor,
        private val baseUrl: String,
) : ViewModel() {

    /**
     * Assigned only when a fetch succeeds, and all preview helpers read it from here.
     */
    private var dlItem: TorvoViaItem? = null

    private val mutablePreview = SingleEventLiveData<FilePreviewState>()
    val preview: LiveData<FilePreviewState> = mutablePreview

    // Images are shown from the file itself; everything else falls back to the cover image.
    private fun getCoverImageUrl(type: FileMediaType?): String {
        val url = if (dlItem?.file?.url != null) {
            if (type == FileMediaType.IMAGE) dlItem?.file?.url else dlItem?.coverImage
        } else {
            dlItem?.coverImage
        }
        // With no file URL the cover image is used even for images; if the chosen URL is null the
        // result is an empty string.
        return url?.resolveUrl(baseUrl).orEmpty()
    }

    private suspend fun loadPreview() {
        // The suffix match ignores case, so "application/PDF" counts; a missing mime type gives
        // false.
        val isPdf = dlItem?.file?.mimeType?.endsWith("pdf", true) ?: false
        val mediaType = FileMediaType.fromPath(dlItem?.file?.url)
        when {
            // Order matters: a rallydoc wins over any file, and PDF is decided by mime type before
            // the URL-based media type is consulted. A rallydoc with no description falls back to
            // the cover image.
            dlItem?.isRallydoc == true -> showBrasaVikPreview()
            isPdf -> handlePdfFile()
            mediaType == FileMediaType.VIDEO -> showVideoPreview()
            mediaType == FileMediaType.IMAGE -> {
                mutablePreview.value = FilePreviewState.ImagePreview(getCoverImageUrl(mediaType))
            }
            else -> mutablePreview.value =
                    FilePreviewState.PreviewUnavailable(getCoverImageUrl(mediaType))
        }
    }

    private suspend fun handlePdfFile() {
        // A missing URL is still requested, as an empty string.
        val result = getPdfStream(dlItem?.file?.url.orEmpty())
        val pdfState = if (result is ExecutionResult.Success) {
            FilePreviewState.PdfPreview(result.data)
        } else {
            // Any non-success result falls back here. WEB_DOC is not IMAGE, so the cover image is
            // returned, not the file URL.
            FilePreviewState.PreviewUnavailable(getCoverImageUrl(FileMediaType.WEB_DOC))
        }
        mutablePreview.value = pdfState
    }

    private fun showBrasaVikPreview() {
        dlItem?.description?.let {
            // The description is processed and parsed into a document so links can be truncated in
            // place, then serialized and processed again.
            val html = Jsoup.parse(htmlUtils.processForDisplay(it))
            htmlUtils.truncateLinks(html)
            val brasaVikSource = htmlUtils.processForDisplay(html.html())
            mutablePreview.value = FilePreviewState.BrasaVikPreview(brasaVikSource)
        } ?: run {
            mutablePreview.value = FilePreviewState.PreviewUnavailable(getCoverImageUrl(null))
        }
    }

    private fun showVideoPreview() {
        val fileUrl = dlItem?.file?.url.orEmpty()
        // Escaped for use inside a quoted HTML attribute
        val safeUrl = fileUrl.replace("&", "&amp;").replace("\"", "&quot;")

        // URLs whose extension maps to a video mime type get a native player; all others are
        // embedded in an iframe.
        val videoPreviewHtml = when {
            fileUrl.isVideoUrl() -> {
                "<html><body><video controls controlsList=\"nodownload\" autoplay " +
                        "style=\"height: 100%; width: 100%;\" src=\"$safeUrl\"></video></body></html>"
            }
            else -> {
                "<html><body><iframe src=\"$safeUrl\" style=\"height: 100%; width: 100%;\"" +
                        " scrolling=\"no\" frameborder=\"0\" allowFullScreen=\"allowFullScreen\" " +
                        "webkitallowfullscreen=\"true\" mozallowfullscreen=\"true\"></iframe>" +
                        "</body></html>"
            }
        }

        mutablePreview.value = FilePreviewState.VideoPreview(videoPreviewHtml)
    }

    private fun String.isVideoUrl(): Boolean {
        // The extension is lower-cased with Locale.ROOT so "MP4" still resolves; a blank or
        // unknown extension yields null.
        val urlMimeType = MimeTypeMap.getFileExtensionFromUrl(this)?.takeIf { it.isNotBlank() }
            ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase(Locale.ROOT)) }

        // A type such as "video/mp4" matches; a null type gives false.
        return urlMimeType?.contains("video") ?: false
    }

    private fun loadDlItem(id: Long) {
        viewModelScope.launch {
            // Loading is posted before the request, so observers see it ahead of the result.
            mutablePreview.value = FilePreviewState.Loading
            when (val result = getDLItemUseCase.execute(id.toString())) {
                is ExecutionResult.ApiError -> mutablePreview.value =
                        FilePreviewState.Error(result.modifiedResponse)
                is ExecutionResult.NetworkError -> mutablePreview.value =
                        FilePreviewState.Error(result.errorMessage)
                is ExecutionResult.Success -> {
                    dlItem = result.data
                    loadPreview()
                }
            }
        }
    }

    fun initFromBundle(bundle: Bundle?) {
        // -1 marks absence, so a null bundle, a missing key or a stored -1 all throw; no item can
        // be loaded with id -1.
        val dlItemId = bundle?.getLong("KEY_DL_ITEM_ID", -1)?.takeIf { it != -1L }
                ?: throw UnsupportedOperationException("Should pass dl item id")
        loadDlItem(dlItemId)
    }
}
