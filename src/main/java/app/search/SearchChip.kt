/*
 * Holds a chip's type, title, a count defaulting to zero and a mutable selection flag.
 */
package app.search

data class SearchChip(
    val type: SearchChipType,
    val title: String,
    val count: Int = 0,
    var isSelected: Boolean = false
)
