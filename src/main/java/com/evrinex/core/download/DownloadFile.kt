/*
 * Runs the repository's file download on the IO dispatcher, so callers can invoke it from any
 * coroutine context and get its result unchanged.
 */
package com.evrinex.core.download

import com.evrinex.core.common.usecase.ExecutionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class DownloadFile(private val downloadRepository: DownloadRepository) {
    suspend operator fun invoke(fileUrl: String): ExecutionResult<ResponseBody> = withContext(Dispatchers.IO) {
        downloadRepository.downloadFileFromUrl(fileUrl)
    }
}
