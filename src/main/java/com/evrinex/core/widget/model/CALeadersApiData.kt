/*
 * Pairs a user id with an optional attribute value string.
 */
package com.evrinex.core.widget.model

data class CALeadersApiData(
    val userId: Long,
    val attributeValue: String?
)
