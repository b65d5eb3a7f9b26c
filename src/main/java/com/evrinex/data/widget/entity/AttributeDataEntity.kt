/*
 * Maps a widget attribute record, kept with its snake_case field names, into the core
 * AttributeData model, and turns the free-form type string into an AttributeType.
 */
package com.evrinex.data.widget.entity

import com.evrinex.core.user.model.AttributeType
import com.evrinex.core.widget.model.AttributeData

data class AttributeDataEntity(
    val sort_order: Int,
    val data_attribute_value: Any?,
    val data_attribute_title: String?,
    val data_attribute_type: String?
) {

    fun toModel(): AttributeData {
        // Matching is exact and case-sensitive, so "Text", an unlisted string or null all resolve
        // to UNKNOWN instead of throwing.
        val attributeType = when (data_attribute_type) {
            "text" -> AttributeType.CUSTOM_ATTRIBUTE_TYPE_TEXT
            "textarea" -> AttributeType.CUSTOM_ATTRIBUTE_TYPE_TEXT_AREA
            "link" -> AttributeType.CUSTOM_ATTRIBUTE_TYPE_URL
            "phone" -> AttributeType.CUSTOM_ATTRIBUTE_TYPE_TEL
            "integer" -> AttributeType.CUSTOM_ATTRIBUTE_TYPE_INTEGER
            "float" -> AttributeType.CUSTOM_ATTRIBUTE_TYPE_FLOAT
            "date" -> AttributeType.CUSTOM_ATTRIBUTE_TYPE_DATE_PICKER
            "datetime" -> AttributeType.CUSTOM_ATTRIBUTE_TYPE_DATE_TIME_PICKER
            "boolean" -> AttributeType.CUSTOM_ATTRIBUTE_TYPE_BOOLEAN

            else -> AttributeType.UNKNOWN
        }

        // The value is passed through as Any? without checking it against the resolved type, so
        // "integer" with a string value still maps.
        return AttributeData(
            sortOrder = sort_order,
            dataAttributeValue = data_attribute_value,
            dataAttributeTitle = data_attribute_title,
            dataAttributeType = attributeType
        )
    }
}
