/*
 * Models one page of a Hydra (JSON-LD) collection: items of type T from hydra:member, paging links
 * from hydra:view and the total count from hydra:totalItems.
 */
package com.evrinex.data.common.entity

import com.google.gson.annotations.SerializedName

data class HydraEntityCollection<out T>(
        @SerializedName("@id")
        val hydraId: String,
        @SerializedName("@type")
        val hydraType: String,
        val id: Long,
        @SerializedName("hydra:member")
        val hydraCollection: List<T>,
        @SerializedName("hydra:view")
        val pagination: PageEntity,
        @SerializedName("hydra:totalItems")
        val totalItemsCount: Int = 0,
        var expiresAt: Long? = null
)
