/*
 * Serializable holder pairing an optional type list with an expiresAt number.
 */
package com.evrinex.core.ncenter.model

import java.io.Serializable

data class NCenterTypes(
    var typesList: List<NCenterItemType>? = null,
    var expiresAt: Long = 0
) : Serializable
