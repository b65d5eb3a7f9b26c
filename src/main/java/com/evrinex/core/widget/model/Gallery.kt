/*
 * Holds a gallery's files in a mutable ArrayList.
 */
package com.evrinex.core.widget.model

data class Gallery(
    val items: ArrayList<GalleryFile>
)
