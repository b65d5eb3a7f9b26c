/*
 * Builds the core types model from item type entities and an expiry value.
 */
package com.evrinex.data.ncenter.entity

import com.evrinex.core.ncenter.model.NCenterTypes

data class NCenterTypesEntity(
    var types: List<NCenterItemTypeEntity>? = null,
    var expiresAt: Long = 0
) {

    /**
     * A null list stays null rather than becoming empty, and expiresAt is 0 unless set.
     */
    fun toModel(): NCenterTypes = NCenterTypes(
        typesList = types?.map { it.toModel() },
        expiresAt = expiresAt
    )

}
