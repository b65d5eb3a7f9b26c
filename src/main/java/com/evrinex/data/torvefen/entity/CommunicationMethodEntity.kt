/*
 * Converts communication methods between the snake_case entity and the core model, in both
 * directions.
 */
package com.evrinex.data.torvefen.entity

import com.evrinex.core.torvefen.model.CommunicationMethod

data class CommunicationMethodEntity(
    val type:String? =null,
    val data:String? =null,
    val deep_link:String? =null,
    val uuid:String? =null,
) {
    fun toContactMethodModel(): CommunicationMethod {
        // Null type or data become empty strings; deep link and uuid pass through.
        return CommunicationMethod(
            type = type ?: "",
            data = data ?: "",
            deepLink = deep_link,
            uuid = uuid
        )
    }
}

fun CommunicationMethod.toEntity(): CommunicationMethodEntity {
    // deep_link is left at its null default.
    return CommunicationMethodEntity(
        type = this.type,
        data = this.data,
        uuid = this.uuid
    )
}
