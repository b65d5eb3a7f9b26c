/*
 * Converts a widget link item read by the data layer into the core WidgetLinksItem model, copying
 * each field as it is.
 */
package com.evrinex.data.widget.entity

import com.evrinex.core.widget.model.WidgetLinksItem
import com.evrinex.data.torvovia.entity.TorvoViaItemEntity

data class WidgetLinksItemEntity(
    val linkType: String,
    val digitalLibraryItems: List<TorvoViaItemEntity>?,
    val icon: String?,
    val linkUrl: String?,
    val dataAttribute: String?,
    val linkTitle: String?,
    val openIn: String?,
    val requireAuthorization: Boolean?
) {

    /**
     * A null digitalLibraryItems stays null; otherwise each TorvoViaItemEntity is mapped through
     * its own toModel, keeping its order.
     */
    fun toModel() = WidgetLinksItem(
        linkType = linkType,
        digitalLibraryItems = this.digitalLibraryItems?.map { it.toModel() },
        icon = icon,
        linkUrl = linkUrl,
        dataAttribute = dataAttribute,
        linkTitle = linkTitle,
        openIn = openIn,
        requireAuthorization = requireAuthorization
    )
}
