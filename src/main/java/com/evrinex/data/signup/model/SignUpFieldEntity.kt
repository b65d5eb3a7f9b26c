/*
 * Maps one sign-up field from the response into the domain SignUpField by turning its id and type
 * strings into enums, passing name, label, multiple and required through unchanged, and recursing
 * into nested fields and choices. Several type strings share one enum, such as "date" and
 * "data_attribute_date_picker" both giving DATE_PICKER, and unknown strings give UNKNOWN.
 */
package com.evrinex.data.signup.model

import com.evrinex.core.signup.model.SignUpField

/**
 * id is a var because SignUpConfigEntity.toModel overwrites it for children of compound fields,
 * and a null id maps to FieldId.UNKNOWN.
 */
data class SignUpFieldEntity(
    var id: String?,
    var name: String,
    val label: String?,
    val type: String,
    val multiple: Boolean?,
    val required: Boolean,
    val fields: List<SignUpFieldEntity>?,
    val choices: List<SignUpChoiceEntity>?
) {
    /**
     * The FieldId comes from id, not name. For example, a child of a compound named "address" gets
     * id "address" and so becomes ADDRESS whatever its own name is. Nested fields mapped here keep
     * their own ids.
     */
    fun toModel(): SignUpField = SignUpField(
        when (id) {
            "first_name" -> SignUpField.FieldId.FIRST_NAME
            "last_name" -> SignUpField.FieldId.LAST_NAME
            "email" -> SignUpField.FieldId.EMAIL
            "password_first" -> SignUpField.FieldId.PASSWORD_FIRST
            "password_second" -> SignUpField.FieldId.PASSWORD_SECOND
            "address" -> SignUpField.FieldId.ADDRESS
            "country" -> SignUpField.FieldId.COUNTRY
            "communities" -> SignUpField.FieldId.COMMUNITIES
            "is_rules_agreed" -> SignUpField.FieldId.IS_RULES_AGREED
            "custom_attributes" -> SignUpField.FieldId.CUSTOM_ATTRIBUTES
            else -> SignUpField.FieldId.UNKNOWN
        },
        name,
        label,
        when (type) {
            "rules_agreed" -> SignUpField.Type.RULES
            "any", "text" -> SignUpField.Type.TEXT
            "boolean", "data_attribute_boolean" -> SignUpField.Type.BOOLEAN
            "choice" -> SignUpField.Type.DROPDOWN
            "phone", "phone_number" -> SignUpField.Type.PHONE_NUMBER
            "email" -> SignUpField.Type.EMAIL
            "password" -> SignUpField.Type.PASSWORD
            "url", "link" -> SignUpField.Type.URL
            "integer" -> SignUpField.Type.INTEGER
            "float", "data_attribute_float" -> SignUpField.Type.FLOAT
            "date", "data_attribute_date_picker" -> SignUpField.Type.DATE_PICKER
            "datetime", "data_attribute_date_time_picker" -> SignUpField.Type.DATE_TIME_PICKER
            "hidden" -> SignUpField.Type.HIDDEN
            "textarea" -> SignUpField.Type.TEXT_AREA
            else -> SignUpField.Type.UNKNOWN
        },
        multiple,
        required,
        fields?.map { it.toModel() },
        choices?.map { it.toModel() }
    )
}
