/*
 * Declares the upload operations, each returning an ExecutionResult. fetchS3PostSigned yields the
 * S3PostSigned that uploadFileToS3 and saveFile take. uploadFileToS3 reports progress through an
 * Int callback. updateAvatar and updateCover take a ProgressRequestBody instead and return an
 * RWFile.
 */
package com.evrinex.core.upload.refactor.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.upload.model.ProgressRequestBody
import com.evrinex.core.upload.refactor.model.RWFile
import com.evrinex.core.upload.refactor.model.S3PostSigned
import java.io.File

interface UploadRepository {
  fun fetchS3PostSigned(typeConfig: String, fileName: String): ExecutionResult<S3PostSigned>
  fun uploadFileToS3(
    s3PostSigned: S3PostSigned,
    file: File,
    mimeType: String,
    onProgress: (Int) -> Unit
  ): ExecutionResult<Unit>
  fun saveFile(s3PostSigned: S3PostSigned, file: File, mimeType: String): ExecutionResult<RWFile>

  fun updateAvatar(fileName: String, file: ProgressRequestBody): ExecutionResult<RWFile>

  fun updateCover(fileName: String, file: ProgressRequestBody): ExecutionResult<RWFile>
}
