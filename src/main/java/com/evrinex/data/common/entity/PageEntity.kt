/*
 * Holds the four Hydra paging links that Gson reads from keys such as hydra:next, and copies them
 * unchanged into the core Page model.
 */
package com.evrinex.data.common.entity

import com.google.gson.annotations.SerializedName
import com.evrinex.core.common.model.Page

data class PageEntity(
    @SerializedName("hydra:first")
    val firstPage: String?,
    @SerializedName("hydra:last")
    val lastPage: String?,
    @SerializedName("hydra:next")
    val nextPage: String?,
    @SerializedName("hydra:previous")
    val previousPage: String?
) {
    fun toModel(): Page {
        return Page(firstPage, lastPage, nextPage, previousPage)
    }
}
