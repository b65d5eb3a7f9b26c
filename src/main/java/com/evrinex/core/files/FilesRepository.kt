/*
 * Declares lookup of one RWFile by string id, wrapped in an ExecutionResult.
 */
package com.evrinex.core.files

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.upload.refactor.model.RWFile

interface FilesRepository {
    fun getFileById(fileId: String): ExecutionResult<RWFile>
}
