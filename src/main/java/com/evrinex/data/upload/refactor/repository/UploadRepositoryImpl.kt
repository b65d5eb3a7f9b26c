/*
 * Implements the upload repository by wrapping service calls in apiCall and mapping responses to
 * core models with toResource. A file upload uses three calls sharing one S3PostSigned.
 * fetchS3PostSigned obtains the signed form, uploadFileToS3 posts the file to the form's action,
 * and saveFile records the stored file. Avatar and cover updates send the file straight to the
 * service instead.
 */
package com.evrinex.data.upload.refactor.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.upload.model.ProgressRequestBody
import com.evrinex.core.upload.refactor.model.RWFile
import com.evrinex.core.upload.refactor.model.S3PostSigned
import com.evrinex.core.upload.refactor.repository.UploadRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.UnauthorizedEvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.upload.entity.ProgressBody
import com.evrinex.data.upload.refactor.entity.SaveFilePayloadEntity

import okhttp3.MultipartBody

import java.io.File

class UploadRepositoryImpl(
    private val service: EvrinexService,
    private val unauthorizedService: UnauthorizedEvrinexService,
) : UploadRepository {

    override fun fetchS3PostSigned(typeConfig: String, fileName: String): ExecutionResult<S3PostSigned> =
        apiCall { service.fetchS3PostSigned(typeConfig, fileName) }.toResource { it.toModel() }

    override fun saveFile(
        s3PostSigned: S3PostSigned,
        file: File,
        mimeType: String
    ): ExecutionResult<RWFile> =
        apiCall {
            // dbPath and s3Filename are joined with no separator added, so "uploads/" + "a.png"
            // gives "uploads/a.png"; size is the local file's length at call time.
            service.saveFile(
                SaveFilePayloadEntity(
                    s3PostSigned.fileId,
                    mimeType,
                    s3PostSigned.dbPath + s3PostSigned.s3Filename,
                    file.length()
                )
            )
        }.toResource { it.toModel() }

    override fun updateAvatar(fileName: String, file: ProgressRequestBody): ExecutionResult<RWFile> =
        apiCall { service.updateAvatar(fileName, ProgressBody(file.file, file.listener, file.mimeType)) }.toResource { it.toModel() }

    override fun updateCover(fileName: String, file: ProgressRequestBody): ExecutionResult<RWFile> =
        apiCall { service.updateCover(fileName, ProgressBody(file.file, file.listener, file.mimeType)) }.toResource { it.toModel() }

    /**
     * Builds a multipart form POST with the signed inputs first and the file part last, the order
     * S3 POST uploads expect.
     */
    override fun uploadFileToS3(
        s3PostSigned: S3PostSigned,
        file: File,
        mimeType: String,
        onProgressChange: (Int) -> Unit
    ): ExecutionResult<Unit> {
        // Signed form inputs plus the object key, followed by the file part
        val formData =
            s3PostSigned.formInputs.toMutableMap().apply { put("key", s3PostSigned.s3Key) }
        val bodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        formData.forEach { bodyBuilder.addFormDataPart(it.key, it.value) }
        // Content-Type comes from mimeType only when the signed inputs lack it, so a signed value
        // is never overridden or duplicated.
        if (!formData.containsKey("Content-Type")) {
            bodyBuilder.addFormDataPart("Content-Type", mimeType)
        }
        // This part's body reports upload progress through onProgressChange.
        bodyBuilder.addFormDataPart(
            "file",
            file.name,
            com.evrinex.data.upload.refactor.entity.ProgressBody(file, mimeType, onProgressChange)
        )
        val requestBody = bodyBuilder.build()
        // Goes through the unauthorized service because the signed form fields authorize the
        // request; the response body is discarded, keeping only success or failure.
        return apiCall {
            unauthorizedService.uploadFileToS3(s3PostSigned.formAttributes.action, requestBody)
        }.toResource { }
    }
}
