/*
 * Sends a cover file to the repository on the IO dispatcher, wrapped in a ProgressRequestBody
 * whose listener is this object, and returns the repository's result unchanged.
 */
package com.evrinex.core.upload.refactor.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.upload.model.ProgressRequestBody
import com.evrinex.core.upload.model.UploadProgressListener
import com.evrinex.core.upload.refactor.model.RWFile
import com.evrinex.core.upload.refactor.repository.UploadRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class UpdateCover(private val repository: UploadRepository) : UploadProgressListener {

    suspend fun execute(
        fileName: String,
        cover: File,
        mimeType: String
    ): ExecutionResult<RWFile> = withContext(Dispatchers.IO) {
        repository.updateCover(
            fileName,
            ProgressRequestBody(cover, mimeType, this@UpdateCover)
        )
    }

    /**
     * The callbacks do nothing, so events from the request body never reach the caller of execute.
     */
    override fun onProgressUpdate(progress: Int) {}
    override fun onError() {}
    override fun onFinish() {}
}
