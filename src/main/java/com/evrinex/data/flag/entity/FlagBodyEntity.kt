/*
 * Data-layer form of a flag body, whose toModel copies both nullable fields into the core
 * FlagBody.
 */
package com.evrinex.data.flag.entity

import com.evrinex.core.flag.model.FlagBody

data class FlagBodyEntity(

    val reason: String?,
    val comment: String?

) {
    fun toModel() = FlagBody(
        reason = reason,
        comment = comment
    )
}
