/*
 * Holds document search results as a plain list of TorvoViaItem values.
 */
package com.evrinex.core.search.model

import com.evrinex.core.torvovia.model.TorvoViaItem

data class SearchResultDocument(
    val items: List<TorvoViaItem>
)
