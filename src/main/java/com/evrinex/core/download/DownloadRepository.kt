/*
 * Contract for fetching a URL's response body, wrapped in an ExecutionResult.
 */
package com.evrinex.core.download

import com.evrinex.core.common.usecase.ExecutionResult
import okhttp3.ResponseBody

interface DownloadRepository {
    fun downloadFileFromUrl(url: String): ExecutionResult<ResponseBody>
}
