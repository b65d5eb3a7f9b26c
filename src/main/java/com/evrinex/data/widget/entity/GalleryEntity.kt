/*
 * Converts every gallery file entry, in order, into a model list.
 */
package com.evrinex.data.widget.entity

import com.evrinex.core.widget.model.Gallery

data class GalleryEntity(val items: List<GalleryFileEntity>) {
    fun toModel(): Gallery = Gallery(ArrayList(items.map { it.toModel() }))
}
