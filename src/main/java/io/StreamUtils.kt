/*
 * Copies this stream into out in bufferSize chunks until read returns a negative value, and
 * returns the total bytes copied. Neither stream is closed here.
 */
package io

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

@Throws(IOException::class)
fun InputStream.copyTo(out: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var bytesCopied: Long = 0
    val buffer = ByteArray(bufferSize)
    var bytes = read(buffer)
    // A read of zero bytes keeps the loop going.
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
    }
    return bytesCopied
}
