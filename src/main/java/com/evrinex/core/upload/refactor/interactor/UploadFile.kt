/*
 * Uploads a file in three repository steps run on the IO dispatcher. It first fetches an S3 post
 * signature for the type config and file name, then uploads the file with that signature while
 * forwarding progress, then saves the file record. Each step runs only if the previous one
 * returned Success. An ApiError or NetworkError from any step is returned as is and ends the
 * chain.
 */
package com.evrinex.core.upload.refactor.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.upload.refactor.model.RWFile
import com.evrinex.core.upload.refactor.model.S3PostSigned
import com.evrinex.core.upload.refactor.repository.UploadRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class UploadFile(private val repository: UploadRepository) {

    private fun fetchS3PostSigned(
        typeConfig: String,
        fileName: String,
        file: File,
        mimeType: String,
        onProgressChange: (Int) -> Unit
    ): ExecutionResult<RWFile> {
        // The private helpers nest: this one calls uploadFileToS3, which calls saveFile, so on
        // full success the value returned is saveFile's result.
        return when (val result = repository.fetchS3PostSigned(typeConfig, fileName)) {
            is ExecutionResult.Success -> {
                uploadFileToS3(result.data, file, mimeType, onProgressChange)
            }

            is ExecutionResult.ApiError -> {
                result
            }

            is ExecutionResult.NetworkError -> {
                result
            }
        }
    }

    private fun saveFile(
        s3PostSigned: S3PostSigned,
        file: File,
        mimeType: String
    ): ExecutionResult<RWFile> =
        repository.saveFile(s3PostSigned, file, mimeType)


    private fun uploadFileToS3(
        signed: S3PostSigned,
        file: File,
        mimeType: String,
        onProgressChange: (Int) -> Unit
    ): ExecutionResult<RWFile> {
        return when (val result = repository.uploadFileToS3(signed, file, mimeType, onProgressChange)) {
            is ExecutionResult.Success -> saveFile(signed, file, mimeType)
            is ExecutionResult.ApiError -> result
            is ExecutionResult.NetworkError -> result
        }
    }


    /**
     * This is the entry point. Progress values go straight to the repository's upload step, and
     * the default lambda ignores them.
     */
    suspend operator fun invoke(
        typeConfig: String,
        fileName: String,
        file: File,
        mimeType: String,
        onProgressChange: (Int) -> Unit = { }
    ): ExecutionResult<RWFile> {
        return withContext(Dispatchers.IO) {
            fetchS3PostSigned(
                typeConfig = typeConfig,
                fileName = fileName,
                file = file,
                mimeType = mimeType,
                onProgressChange = onProgressChange
            )
        }
    }
}
