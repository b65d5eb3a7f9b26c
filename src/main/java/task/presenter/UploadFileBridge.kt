/*
 * Uploads a file through the injected UploadFile use case inside the view-model coroutine scope
 * and reports to a FileUploadListener. The trailing lambda forwards each progress value as it
 * comes. The returned ExecutionResult is then matched so that exactly one of onFileUploaded or
 * onError fires per upload.
 */
package task.presenter

import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.upload.refactor.interactor.UploadFile
import app.identity.callbacks.FileUploadListener
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import java.io.File
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UploadFileBridge(private val viewInterface: FileUploadListener) : ScopedViewModel(), KoinComponent {

    /**
     * Koin's inject is lazy, so a missing UploadFile binding shows up at the first upload rather
     * than at construction.
     */
    private val uploadFileProvider: UploadFile by inject()

    /**
     * Returns the launched Job, so a caller can cancel one upload; every call starts its own
     * coroutine.
     */
    fun uploadFile(
        s3TypeConfig: String,
        fileName: String,
        file: File,
        mimeType: String
    ) = viewModelScope.launch {
        when (val uploadFileResponse = uploadFileProvider(s3TypeConfig, fileName, file, mimeType) {
            viewInterface.onProgressUpdate(it)
        }) {
            is ExecutionResult.Success -> viewInterface.onFileUploaded(uploadFileResponse.data.toLegacyModel())
            is ExecutionResult.ApiError -> viewInterface.onError(uploadFileResponse.modifiedResponse)
            is ExecutionResult.NetworkError -> viewInterface.onError(uploadFileResponse.errorMessage)
        }
    }
}
