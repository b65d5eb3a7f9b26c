/*
 * Carries one widget link's raw fields: only linkType is required, and every other field may be
 * null.
 */
package com.evrinex.core.widget.model

import com.evrinex.core.torvovia.model.TorvoViaItem

data class WidgetLinksItem(
    val linkType: String,
    val digitalLibraryItems: List<TorvoViaItem>?,
    val icon: String?,
    val linkUrl: String?,
    val dataAttribute: String?,
    val linkTitle: String?,
    val openIn: String?,
    val requireAuthorization: Boolean?
)
