/*
 * A request body that streams a file to the sink in 4 KB chunks and reports the upload percentage
 * to a callback.
 */
package com.evrinex.data.upload.refactor.entity

import android.os.Handler
import android.os.Looper
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class ProgressBody(
        private val file: File,
        private val mimeType: String,
        private val onProgressChange: (Int) -> Unit
): RequestBody() {
    override fun contentLength() = file.length()
    override fun contentType() = mimeType.toMediaTypeOrNull()

    override fun writeTo(sink: BufferedSink) {
        val contentLength = file.length()
        val bufferSize = 4 * 1024
        val buffer = ByteArray(bufferSize)

        var uploaded = 0L

        return file.inputStream().use {
            // Progress is posted through the main looper, so the callback runs on the main thread
            // rather than the writing thread.
            val mainHandler = Handler(Looper.getMainLooper())
            do {
                val read = it.read(buffer)
                if(read == -1)
                    break

                uploaded += read

                // This is posted before the chunk is written. For example, 6144 of 8192 bytes
                // gives 75, and the Long arithmetic keeps large files from overflowing.
                mainHandler.post { onProgressChange((100 * uploaded / contentLength).toInt()) }

                sink.write(buffer, 0, read)
            } while (true)
        }
    }
}
