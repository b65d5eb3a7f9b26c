/*
 * Unwraps a search hit whose community sits under JSON key "object"; toModel hands conversion to
 * the community entity.
 */
package com.evrinex.data.search.entity

import com.google.gson.annotations.SerializedName
import com.evrinex.core.community.model.Community
import com.evrinex.data.community.entity.CommunityEntity

data class SearchResultCommunityEntity(
    @SerializedName("object") val community: CommunityEntity
) {
    fun toModel(): Community = community.toModel()
}
