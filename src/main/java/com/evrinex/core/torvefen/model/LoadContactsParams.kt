package com.evrinex.core.torvefen.model

import text.StringUtils

data class LoadContactsParams(
    val query: String = "",
    val types: List<String> = listOf(),
    val labels: List<String> = listOf()
) {
    /**
     * True only when the query passes StringUtils.isBlank and both filter lists are empty.
     */
    fun isEmpty(): Boolean {
        return StringUtils.isBlank(query) && types.isEmpty() && labels.isEmpty()
    }
}
