/*
 * Wraps a single nullable, mutable title string that defaults to null.
 */
package com.evrinex.core.ncenter.model

data class NCenterTitle(
    var title: String? = null
)
