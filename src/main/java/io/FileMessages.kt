package io

import java.io.File

/**
 * Builds a message of the form `file -> other: reason`, leaving out the parts that are null.
 */
private fun File.describe(other: File? = null, reason: String? = null): String =
    buildString {
        // Uses File.toString, which is the path as given, not resolved.
        append(this@describe)
        if (other != null) append(" -> $other")
        if (reason != null) append(": $reason")
    }
