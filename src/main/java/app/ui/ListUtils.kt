/*
 * Removes each index of range from the end down, so shifting never skips one.
 */
package app.ui

fun <T> MutableList<T>.removeRange(range: IntRange): MutableList<T> {
    for (i in range.reversed()) {
        removeAt(i)
    }
    return this
}
