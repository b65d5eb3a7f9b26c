/*
 * Checks a file's size in whole mebibytes, truncated, so 2,000,000 bytes counts as 1.
 */
package app.content2

import java.io.File

fun File.isWithinSizeLimit(maxSize: Int): Boolean {
    return length() / 1024 / 1024 <= maxSize
}
