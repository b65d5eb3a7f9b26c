/*
 * Gson-mapped Hydra paging links, any of which may be null; the base class supplies the shared
 * Hydra identity fields.
 */
package com.evrinex.data.common.entity

import com.google.gson.annotations.SerializedName

data class PaginationEntity(
    @SerializedName("hydra:first")
    val firstPage: String?,
    @SerializedName("hydra:last")
    val lastPage: String?,
    @SerializedName("hydra:next")
    val nextPage: String?,
    @SerializedName("hydra:previous")
    val previousPage: String?
): BaseHydraEntityItem()
