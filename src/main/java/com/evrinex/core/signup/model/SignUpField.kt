/*
 * Describes one sign-up form field by its id, name, optional label, input type, whether it is
 * required, and optional nested fields or choices. The required flag is never null, but the
 * multiple flag can be.
 */
package com.evrinex.core.signup.model

data class SignUpField(
    val id: FieldId,
    val name: String,
    val label: String?,
    val type: Type,
    val multiple: Boolean?,
    val required: Boolean,
    val fields: List<SignUpField>?,
    val choices: List<SignUpChoice>?
) {

    /**
     * Gives the field a fixed role separate from its free-form name and label.
     */
    enum class FieldId {
        FIRST_NAME,
        LAST_NAME,
        PASSWORD_FIRST,
        PASSWORD_SECOND,
        EMAIL,
        CUSTOM_ATTRIBUTES,
        COUNTRY,
        COMMUNITIES,
        ADDRESS,
        IS_RULES_AGREED,
        CONSENT,
        UNKNOWN
    }

    /**
     * Sets how the field's value is entered.
     */
    enum class Type {
        TEXT, TEXT_AREA, PASSWORD, EMAIL, DROPDOWN, FLOAT, INTEGER, URL, PHONE_NUMBER,
        DATE_PICKER, DATE_TIME_PICKER, BOOLEAN, RULES, CONSENT, HIDDEN, UNKNOWN
    }
}
