/*
 * Models a widget link as one of three cases: a digital library item, a URL link or a
 * data-attribute link.
 */
package com.evrinex.core.widget.model

import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.navigation.model.OpenIn

sealed class WidgetLinksItemList {
    /**
     * Each case overrides this as a var, so it can be reassigned.
     */
    abstract val uuid: String

    data class WidgetLinksItemDL (
        override var uuid: String,
        val dlItem: TorvoViaItem
    ) : WidgetLinksItemList()

    data class WidgetLinksItemURL (
        override var uuid: String,
        val icon: String? = null,
        val linkTitle: String? = null,
        val linkUrl: String? = null,
        val openIn: OpenIn,
        val requireAuthorization: Boolean
    ) : WidgetLinksItemList()

    /**
     * Same as the URL case, but dataAttribute takes the place of linkUrl.
     */
    data class WidgetLinksItemURLAttribute (
        override var uuid: String,
        val icon: String? = null,
        val linkTitle: String? = null,
        val dataAttribute: String? = null,
        val openIn: OpenIn,
        val requireAuthorization: Boolean
    ) : WidgetLinksItemList()
}
