/*
 * Data-layer flag reason read from JSON, where the "@id" key fills hydraId. toModel copies all
 * four fields into the core FlagReason.
 */
package com.evrinex.data.flag.entity

import com.google.gson.annotations.SerializedName
import com.evrinex.core.flag.model.FlagReason

data class FlagReasonEntity(

    @SerializedName("@id")
    val hydraId: String?,

    val id: Long,

    val title: String?,

    val description: String?

) {
    fun toModel() = FlagReason(
        hydraId = hydraId,
        id = id,
        title = title,
        description = description
    )
}
