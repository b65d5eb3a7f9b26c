/*
 * Unwraps a discussion search hit from JSON key "object"; toModel delegates entirely to the
 * discussion entity's conversion.
 */
package com.evrinex.data.search.entity

import com.google.gson.annotations.SerializedName
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.data.discussions.entity.DiscussionEntity

data class SearchResultDiscussionEntity(
    @SerializedName("object") val discussion: DiscussionEntity
) {
    fun toModel(): Discussion = discussion.toModel()
}
