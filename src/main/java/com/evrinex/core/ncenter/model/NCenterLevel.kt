/*
 * Pairs a level title with a color string, both nullable.
 */
package com.evrinex.core.ncenter.model

data class NCenterLevel(
    var title: String? = null,
    var color: String? = null
)
