/*
 * Fetches the raw body of a file at a given URL through the service and returns it wrapped in an
 * ExecutionResult.
 */
package com.evrinex.data.download

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.download.DownloadRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import okhttp3.ResponseBody

class DownloadRepositoryImpl(
    private val service: EvrinexService,
) : DownloadRepository {

    override fun downloadFileFromUrl(url: String): ExecutionResult<ResponseBody> = apiCall {
        service.downloadFileFrom(url)
    }.toResource {
        // The ResponseBody is passed on unread, so under OkHttp rules the caller must consume and
        // close it.
        it
    }
}
