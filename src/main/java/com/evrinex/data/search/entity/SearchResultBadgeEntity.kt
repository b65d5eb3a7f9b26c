/*
 * Unwraps a search hit whose badge sits under the JSON key "object" into the core badge model.
 */
package com.evrinex.data.search.entity

import com.google.gson.annotations.SerializedName
import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.data.badge.entity.BadgeItemEntity

data class SearchResultBadgeEntity(
    @SerializedName("object") val badge: BadgeItemEntity
) {
    fun toModel(): BadgeItem = badge.toModel()
}
