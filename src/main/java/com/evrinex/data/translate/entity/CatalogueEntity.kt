/*
 * Gson model of one locale's translation catalogue: its locale code, message domains and a
 * translation version.
 */
package com.evrinex.data.translate.entity

import com.google.gson.annotations.SerializedName
import com.evrinex.data.common.entity.BaseHydraEntityItem

data class CatalogueEntity(
    @SerializedName("locale") val locale: String?,
    @SerializedName("domains") val domains: List<DomainEntity>?,
    var translationVersion: Long?,
) : BaseHydraEntityItem()
