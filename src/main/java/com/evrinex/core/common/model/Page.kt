/*
 * Holds four nullable page references for moving through a paged list.
 */
package com.evrinex.core.common.model

data class Page(
    val firstPage: String?,
    val lastPage: String?,
    val nextPage: String?,
    val previousPage: String?,
)
