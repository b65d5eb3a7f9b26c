/*
 * Maps a nullable type and label onto the core item type model.
 */
package com.evrinex.data.ncenter.entity

import com.evrinex.core.ncenter.model.NCenterItemType

data class NCenterItemTypeEntity(
    var type: String? = null,
    var label: String? = null
) {

    /**
     * Only the second argument replaces a null label; the type fills two slots.
     */
    fun toModel(): NCenterItemType = NCenterItemType(
        0L,
        label ?: "",
        type,
        false,
        type,
        label
    )

}
