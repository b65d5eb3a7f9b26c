/*
 * Reads a download request from a Bundle, fetches the file with the DownloadFile use case and
 * turns the result into an Intent through MediaDownloader on the IO dispatcher. handleArgs is the
 * entry point: it unpacks an RWFile and either takes the PDF path (fixed MIME type, name forced to
 * end in .pdf) or the generic path (MIME type and name guessed from the URL), which also logs an
 * analytics event. Both paths report into the same intentResult LiveData, as Resource.Completed on
 * success or Resource.Error carrying the API or network message.
 */
package dl.viewmodel

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.content2.MediaDownloader
import app.resource.Resource
import com.evrinex.core.analytics.interactor.DLAnalytics
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.analytics.model.InteractionParamValue
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.download.DownloadFile
import com.evrinex.core.upload.refactor.model.RWFile
import com.evrinex.data.analytics.model.toAnalyticsParam
import com.evrinex.data.analytics.model.toAnalyticsParamValue
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadViewModel(
    private val downloadFile: DownloadFile,
    private val analytics: DLAnalytics,
    private val fileUtils: MediaDownloader
) : ScopedViewModel() {

    /**
     * Shared by loadFile and loadPdf, so observers see whichever download finishes last.
     */
    private val intentResult = MutableLiveData<Resource<Intent?>>()
    fun getIntentResult(): MutableLiveData<Resource<Intent?>> = intentResult

    /**
     * The MIME type comes from the URL extension, e.g. ".../report.pdf" gives extension "pdf" and
     * then "application/pdf"; URLUtil.guessFileName then builds a file name from the URL and that
     * type.
     */
    fun loadFile(url: String) = viewModelScope.launch {
        val result = downloadFile(url)
        intentResult.value = when (result) {
            is ExecutionResult.Success -> {
                val mimeType =
                    MimeTypeMap.getFileExtensionFromUrl(url)?.let {
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
                    }
                val fileName = URLUtil.guessFileName(url, null, mimeType)

                // Building the Intent runs off the main thread, and control returns to
                // viewModelScope's main dispatcher before intentResult.value is set, which
                // requires the main thread.
                val intent = withContext(Dispatchers.IO) {
                    fileUtils.downloadToIntent(fileName, mimeType, result.data)
                }
                Resource.Completed(intent)
            }
            is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage)
        }
    }

    /**
     * Does nothing if the file has no URL; if the download succeeds but fileName is null, the
     * coroutine returns without posting any result.
     */
    fun loadPdf(file: RWFile) = viewModelScope.launch {
        val url = file.url ?: return@launch
        val result = downloadFile(url)
        intentResult.value = when (result) {
            is ExecutionResult.Success -> {
                val fileNameToSave = file.fileName ?: return@launch
                // "invoice" becomes "invoice.pdf", while "invoice.pdf" is kept as is.
                val fileName =
                    if (fileNameToSave.endsWith(".pdf")) fileNameToSave else "$fileNameToSave.pdf"
                val mimeType = "application/pdf"

                val intent = withContext(Dispatchers.IO) {
                    fileUtils.downloadToIntent(fileName, mimeType, result.data)
                }
                Resource.Completed(intent)
            }
            is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage)
        }
    }

    /**
     * Only the presence of the "download_file_badge_pdf" key selects the PDF path, not its value;
     * only the generic path logs analytics, and only when the file has a URL.
     */
    fun handleArgs(args: Bundle) {
        // API 33+ uses the typed getParcelable; older versions cast the untyped result, and a
        // value of another type becomes null and ends the call.
        val file = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("download_file_extra", RWFile::class.java)
        } else {
            args.getParcelable<Parcelable>("download_file_extra") as? RWFile
        }
        val folderName = args.getString("folder_name_extra")
        val folderId = args.getString("folder_id_extra")
        val dlItemName = args.getString("file_name_extra")
        if (args.containsKey("download_file_badge_pdf")) {
            file ?: return
            loadPdf(file)
        } else {
            file ?: return
            file.url?.let {
                loadFile(it)
                logDownloadingEvent(dlItemName, folderName, folderId, file)
            }
        }
    }

    private fun logDownloadingEvent(
        dlItemName: String?,
        folderName: String?,
        folderId: String?,
        dlItem: RWFile?
    ) = viewModelScope.launch {
        // The label combines name and id, e.g. "Report (42)"; a null name or file is printed as
        // the text "null".
        val bundle = bundleOf(
            InteractionParam.EVENT_ACTION.toAnalyticsParam() to InteractionParamValue.DOWNLOAD_DL_ITEM.toAnalyticsParamValue(),
            InteractionParam.EVENT_CATEGORY.toAnalyticsParam() to InteractionParamValue.MOBILE.toAnalyticsParamValue(),
            InteractionParam.EVENT_LABEL.toAnalyticsParam() to "$dlItemName (${dlItem?.dlItemId})"
        )
        // A named folder is logged as "Docs (7)"; a missing name or the literal "root" is logged
        // as "root".
        val folder = if (folderName != null && folderName != "root") {
            "$folderName ($folderId)"
        } else {
            "root"
        }
        bundle.putString(InteractionParam.FOLDER_NAME.toAnalyticsParam(), folder)
        analytics.logDLItemDownload(bundle)
    }
}
