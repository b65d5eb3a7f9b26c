/*
 * Closes a nullable resource; when a cause is given, any close failure is added to it as
 * suppressed.
 */
package io

import java.io.Closeable

public fun Closeable?.closeFinally(cause: Throwable?) = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}
