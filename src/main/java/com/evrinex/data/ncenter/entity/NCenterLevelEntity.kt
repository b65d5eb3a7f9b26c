/*
 * Carries a nullable title and color into the core level model unchanged.
 */
package com.evrinex.data.ncenter.entity

import com.evrinex.core.ncenter.model.NCenterLevel

data class NCenterLevelEntity(
    var title: String? = null,
    var color: String? = null
) {

    fun toModel(): NCenterLevel = NCenterLevel(title, color)

}
