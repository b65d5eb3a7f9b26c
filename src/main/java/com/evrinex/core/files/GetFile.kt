/*
 * Wraps the file lookup as a suspend callable object.
 */
package com.evrinex.core.files

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.upload.refactor.model.RWFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetFile(private val filesRepository: FilesRepository) {

    suspend operator fun invoke(fileId: String): ExecutionResult<RWFile> {
        // Runs the repository call on the IO dispatcher so the calling thread is not blocked; the
        // result comes back unchanged.
        return withContext(Dispatchers.IO) {
            filesRepository.getFileById(fileId)
        }
    }

}
