/*
 * Opens a stream to the given URL on the IO dispatcher through Firebase's performance-monitored
 * connection, turning any failure into a NetworkError.
 */
package com.evrinex.core.torvefen.interactor

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.evrinex.core.common.usecase.ExecutionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStream
import java.net.URL

class GetPdfStream {

    suspend operator fun invoke(url: String): ExecutionResult<InputStream> =
        withContext(Dispatchers.IO) {
            try {
                ExecutionResult.Success(FirebasePerfUrlConnection.openStream(URL(url)))
            } catch (t: Throwable) {
                // Falls back to the exception's simple class name when it has no message, so the
                // error text is never null.
                ExecutionResult.NetworkError(t.message ?: t::class.java.simpleName)
            }
        }
}
