/*
 * Request body describing an uploaded file, sent through the service's saveFile call.
 */
package com.evrinex.data.upload.refactor.entity

data class SaveFilePayloadEntity(
    val fileId: String,
    val mimeType: String,
    val path: String,
    val size: Long,
)
