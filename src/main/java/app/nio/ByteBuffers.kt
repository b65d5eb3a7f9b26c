/*
 * Allocates direct buffers in native byte order with the limit set to full capacity; float buffers
 * reserve four bytes per element.
 */
package app.nio

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

private const val SIZE_OF_BYTE = 1
private const val SIZE_OF_FLOAT = 4

fun allocateByteBuffer(size: Int): ByteBuffer =
    ByteBuffer.allocateDirect(size * SIZE_OF_BYTE).order(ByteOrder.nativeOrder()).also {
        it.limit(it.capacity())
    }

fun allocateFloatBuffer(size: Int): FloatBuffer = allocateByteBuffer(size * SIZE_OF_FLOAT).asFloatBuffer()
