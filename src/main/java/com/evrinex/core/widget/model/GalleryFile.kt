/*
 * One gallery file, given only by a URL that may be null.
 */
package com.evrinex.core.widget.model

data class GalleryFile(
    val url: String?
)
