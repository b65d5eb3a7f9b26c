/*
 * Copies a user id and its optional attribute value, unchanged, into the core CALeadersApiData
 * model.
 */
package com.evrinex.data.widget.entity

import com.evrinex.core.widget.model.CALeadersApiData

data class CALeadersApiDataEntity(

    val userId: Long,
    val attributeValue: String?

) {

    fun toModel(): CALeadersApiData {
        return CALeadersApiData(
            userId = userId,
            attributeValue = attributeValue
        )
    }
}
