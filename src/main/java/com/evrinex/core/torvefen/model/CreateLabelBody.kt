/*
 * Wraps a single label string, which may be null.
 */
package com.evrinex.core.torvefen.model

data class CreateLabelBody(
    val label: String?
)
