/*
 * Holds one gallery file's URL and passes it to the model.
 */
package com.evrinex.data.widget.entity

import com.evrinex.core.widget.model.GalleryFile

data class GalleryFileEntity(val url: String) {
    fun toModel(): GalleryFile = GalleryFile(url)
}
