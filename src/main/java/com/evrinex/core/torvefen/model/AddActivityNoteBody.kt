/*
 * Carries the text for a new activity note; the message may be null.
 */
package com.evrinex.core.torvefen.model

data class AddActivityNoteBody(
    val message: String?
)
