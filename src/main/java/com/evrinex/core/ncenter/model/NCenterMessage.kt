/*
 * Holds an optional message body and its optional author, both immutable.
 */
package com.evrinex.core.ncenter.model

data class NCenterMessage(
    val body: String? = null,
    val author: NCenterAuthor? = null
)
