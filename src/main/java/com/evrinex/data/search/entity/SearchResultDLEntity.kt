/*
 * Unwraps a search hit carrying a TorvoViaItemEntity under JSON key "object"; toModel returns that
 * entity's own conversion.
 */
package com.evrinex.data.search.entity

import com.google.gson.annotations.SerializedName
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.data.torvovia.entity.TorvoViaItemEntity

data class SearchResultDLEntity(
    @SerializedName("object") val dlItem: TorvoViaItemEntity
) {
    fun toModel(): TorvoViaItem = dlItem.toModel()
}
