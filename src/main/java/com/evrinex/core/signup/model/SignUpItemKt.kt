/*
 * Turns each server-described SignUpField into the matching SignUpItem shown on the sign-up form,
 * with one builder per item kind, and tells whether an item still lacks a required value. Every
 * builder gives its item a fresh random uuid, so building the same field twice yields two items
 * with different uuids. Most builders lowercase the enum name of the field id and add " *" to the
 * label of a required field. Consent, Hidden and Unknown keep the id name unchanged.
 */
@file:JvmName("SignUpItemKt")

package com.evrinex.core.signup.model

import java.util.UUID

/**
 * This is true only for a Validatable item that is required and whose value is null, and any other
 * item is never invalid. For example, a required Email with a null value gives true, while the
 * same item with isRequired false gives false.
 */
fun SignUpItem.invalid(): Boolean = (this as? Validatable)?.let { it.isRequired && it.value == null } ?: false

/**
 * When required is true, the label "Name" becomes "Name *". When it is false, the label is passed
 * through unchanged.
 */
fun SignUpField.toBoolean() = SignUpItem.BooleanSelector(
    id = id.name.lowercase(),
    uuid = UUID.randomUUID().toString(),
    label = if (required) "$label *" else label,
    isRequired = required,
    name = name,
    null,
    null,
    null
)

/**
 * A consent item carries no required flag and gets no star. A null label becomes an empty string.
 */
fun SignUpField.toConsent() = SignUpItem.Consent(
    id = id.name,
    uuid = UUID.randomUUID().toString(),
    label = label.orEmpty()
)

fun SignUpField.toDatePicker() = SignUpItem.DatePicker(
    id = id.name.lowercase(),
    uuid = UUID.randomUUID().toString(),
    label = if (required) "$label *" else label,
    isRequired = required,
    name = name,
    null,
    null,
    null
)

fun SignUpField.toDateTimePicker() = SignUpItem.DateTimePicker(
    id = id.name.lowercase(),
    uuid = UUID.randomUUID().toString(),
    label = if (required) "$label *" else label,
    isRequired = required,
    name = name,
    null,
    null,
    null
)

/**
 * The original enum id is kept as fieldId next to the lowercased id. Null choices become an empty
 * list, and a null multiple means a single choice.
 */
fun SignUpField.toDropdown() = SignUpItem.Dropdown(
    id = id.name.lowercase(),
    uuid = UUID.randomUUID().toString(),
    fieldId = id,
    label = if (required) "$label *" else label,
    choices = choices.orEmpty(),
    multipleChoice = multiple ?: false,
    isRequired = required,
    name = name,
    null,
    null,
    null
)

fun SignUpField.toEmail() = SignUpItem.Email(
    id = id.name.lowercase(),
    uuid = UUID.randomUUID().toString(),
    label = if (required) "$label *" else label,
    isRequired = required,
    name = name,
    null,
    null,
    null
)

fun SignUpField.toFloat() = SignUpItem.Float(
    id = id.name.lowercase(),
    uuid = UUID.randomUUID().toString(),
    label = if (required) "$label *" else label,
    isRequired = required,
    name = name,
    null,
    null,
    null
)

/**
 * This item carries only its id and uuid, with no label or value.
 */
fun SignUpField.toHidden() = SignUpItem.Hidden(
    id = id.name,
    uuid = UUID.randomUUID().toString(),
)

fun SignUpField.toInteger() = SignUpItem.Integer(
    id = id.name.lowercase(),
    uuid = UUID.randomUUID().toString(),
    label = if (required) "$label *" else label,
    isRequired = required,
    name = name,
    null,
    null,
    null
)

fun SignUpField.toPassword() = SignUpItem.Password(
    id = id.name.lowercase(),
    uuid = UUID.randomUUID().toString(),
    label = if (required) "$label *" else label,
    isRequired = required,
    name = name,
    null,
    null,
    null
)

fun SignUpField.toPhone() = SignUpItem.Phone(
    id = id.name.lowercase(),
    uuid = UUID.randomUUID().toString(),
    label = if (required) "$label *" else label,
    isRequired = required,
    name = name,
    null,
    null,
    null
)

/**
 * The label stays as given, so a required rules field shows no star even though isRequired is set.
 */
fun SignUpField.toRulesAgreed() = SignUpItem.Rules(
    id = id.name.lowercase(),
    uuid = UUID.randomUUID().toString(),
    label = label,
    isRequired = required,
    name = name,
    null,
    null,
    null
)

fun SignUpField.toText() = SignUpItem.Text(
    id = id.name.lowercase(),
    uuid = UUID.randomUUID().toString(),
    label = if (required) "$label *" else label,
    isRequired = required,
    name = name,
    null,
    null,
    null
)

fun SignUpField.toTextArea() = SignUpItem.TextArea(
    id = id.name.lowercase(),
    uuid = UUID.randomUUID().toString(),
    label = if (required) "$label *" else label,
    isRequired = required,
    name = name,
    null,
    null,
    null
)

fun SignUpField.toUnknown() = SignUpItem.Unknown(
    id = id.name,
    uuid = UUID.randomUUID().toString(),
)

fun SignUpField.toUrl() = SignUpItem.Url(
    id = id.name.lowercase(),
    uuid = UUID.randomUUID().toString(),
    label = if (required) "$label *" else label,
    isRequired = required,
    name = name,
    null,
    null,
    null
)
