package com.evrinex.core.upload.model

import java.io.File

/**
 * A file to upload, with its mime type and the listener that follows its progress.
 */
data class ProgressRequestBody(
    val file: File,
    val mimeType: String,
    val listener: UploadProgressListener
)
