/*
 * A user attribute entity whose toModel fills defaults for the core CustomAttribute: an empty
 * title, false flags and an AttributeType chosen from the type string.
 */
package com.evrinex.data.user.entity

import com.evrinex.core.user.model.AttributeType
import com.evrinex.core.user.model.CustomAttribute

/**
 * A user data attribute: its definition (name, title, type, flags) and this user's value.
 */
data class CustomAttributeEntity(
    val id: Long,
    val name: String,
    val value: Any?,
    val title: String?,
    val public: Boolean?,
    val required: Boolean?,
    val type: String?
) {

    /**
     * The type match is exact and case-sensitive, so "Text" or a null type becomes
     * AttributeType.UNKNOWN. "link" maps to the URL type and "phone" to TEL. The value is passed
     * through untouched, in whatever form it was parsed.
     */
    fun toModel(): CustomAttribute = CustomAttribute(
        id = id,
        name = name,
        value = value,
        title = title.orEmpty(),
        public = public ?: false,
        required = required ?: false,
        type = when (type) {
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
    )
}
