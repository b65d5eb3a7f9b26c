/*
 * Holds an author's name parts, each nullable and null by default.
 */
package com.evrinex.core.ncenter.model

data class NCenterAuthor(
    var firstName: String? = null,
    var lastName: String? = null,
    var fullName: String? = null
)
