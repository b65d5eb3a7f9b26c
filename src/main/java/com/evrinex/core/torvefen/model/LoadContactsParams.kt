/*
 * Holds a text query plus type and label filters, all empty by default.
 */
package com.evrinex.core.torvefen.model


data class LoadContactsParams(
    val query: String = "",
    val types: List<String> = listOf(),
    val labels: List<String> = listOf()
) {
    /**
     * True only when query is blank (for example "  ") and both lists are empty.
     */
    fun isEmpty(): Boolean {
        return query.isNullOrBlank() && types.isEmpty() && labels.isEmpty()
    }
}
