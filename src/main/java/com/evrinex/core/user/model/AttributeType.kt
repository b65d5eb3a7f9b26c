/*
 * Lists the value kinds a custom attribute can declare; CustomAttribute parcels the constant by
 * name and restores it with valueOf.
 */
package com.evrinex.core.user.model

/**
 * Enum for types of custom attributes.
 */
enum class AttributeType {
    /**
     * Renaming any constant makes valueOf throw when reading parcels written under the old name.
     */
    CUSTOM_ATTRIBUTE_TYPE_TEXT,
    CUSTOM_ATTRIBUTE_TYPE_TEXT_AREA,
    CUSTOM_ATTRIBUTE_TYPE_URL,
    CUSTOM_ATTRIBUTE_TYPE_DATE_PICKER,
    CUSTOM_ATTRIBUTE_TYPE_DATE_TIME_PICKER,
    CUSTOM_ATTRIBUTE_TYPE_INTEGER,
    CUSTOM_ATTRIBUTE_TYPE_FLOAT,
    CUSTOM_ATTRIBUTE_TYPE_BOOLEAN,
    CUSTOM_ATTRIBUTE_TYPE_TEL,
    UNKNOWN
}
