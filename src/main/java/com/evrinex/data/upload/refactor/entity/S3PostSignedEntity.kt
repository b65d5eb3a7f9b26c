/*
 * Carries a presigned S3 upload form as received from the service, for conversion into the core
 * S3PostSigned model.
 */
package com.evrinex.data.upload.refactor.entity

import com.evrinex.core.upload.refactor.model.S3PostSigned

data class S3PostSignedEntity(
    val formAttributes: FormAttributesEntity,

    val formInputs: Map<String, String>,

    val fileId: String,

    val s3Path: String,

    val dbPath: String,

    val s3Key: String,

    val s3Filename: String,
) {
        /**
         * Copies each field unchanged except formAttributes, which is converted by its own
         * toModel.
         */
        public fun toModel(): S3PostSigned = S3PostSigned(
                formAttributes = formAttributes.toModel(),
                formInputs = formInputs,
                fileId = fileId,
                s3Path = s3Path,
                dbPath = dbPath,
                s3Key = s3Key,
                s3Filename = s3Filename,
            )
}
