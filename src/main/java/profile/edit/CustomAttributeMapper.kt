/*
 * Converts custom attributes between the form's per-type items and CustomAttribute, both ways,
 * with one extension function per attribute type. The item-to-attribute functions take the item's
 * fields and add a fixed AttributeType constant, so the stored type comes from the item's class
 * and not from any data. The attribute-to-item functions clear error and errorResId and copy
 * required into isRequired. A round trip keeps id, name, value, title, public and the required
 * flag, but drops uniqueId and any error.
 */
package profile.edit

import com.evrinex.core.user.model.AttributeType
import com.evrinex.core.user.model.CustomAttribute

// Form item -> attribute: the numeric attribute id is passed, not the item's string id.
fun FormItem.CustomAttributeTypeBoolean.toBooleanAttribute() =
    CustomAttribute(
        id,
        name,
        value,
        title,
        `public`,
        isRequired,
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_BOOLEAN
    )

/**
 * The arguments are positional, so their order must match CustomAttribute's constructor. Swapping
 * two arguments of the same type, such as name and title, still compiles but stores the wrong
 * data.
 */
fun FormItem.CustomAttributeTypeDatePicker.toDatePickerAttribute() =
    CustomAttribute(
        id,
        name,
        value,
        title,
        `public`,
        isRequired,
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_DATE_PICKER
    )

/**
 * A date-time item is kept apart from a date item only by this constant. Its value is passed
 * through as is, with no parsing or formatting.
 */
fun FormItem.CustomAttributeTypeDateTimePicker.toDateTimePickerAttribute() =
    CustomAttribute(
        id,
        name,
        value,
        title,
        `public`,
        isRequired,
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_DATE_TIME_PICKER
    )

/**
 * The value is passed without checking or converting it to a number, so whatever the item holds is
 * what the attribute stores.
 */
fun FormItem.CustomAttributeTypeFloat.toFloatAttribute() =
    CustomAttribute(
        id,
        name,
        value,
        title,
        `public`,
        isRequired,
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_FLOAT
    )

/**
 * As with the float mapping, nothing here checks that the value is an integer.
 */
fun FormItem.CustomAttributeTypeInteger.toIntegerAttribute() =
    CustomAttribute(
        id,
        name,
        value,
        title,
        `public`,
        isRequired,
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_INTEGER
    )

/**
 * The telephone value is copied as is; no format check happens on this path.
 */
fun FormItem.CustomAttributeTypeTel.toTelAttribute() =
    CustomAttribute(
        id,
        name,
        value,
        title,
        `public`,
        isRequired,
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_TEL
    )

/**
 * Single-line text maps to CUSTOM_ATTRIBUTE_TYPE_TEXT. Multi-line text uses the separate text-area
 * type below.
 */
fun FormItem.CustomAttributeTypeText.toTextAttribute() =
    CustomAttribute(
        id,
        name,
        value,
        title,
        `public`,
        isRequired,
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_TEXT
    )

/**
 * The text-area type is separate from plain text, so the two item classes map to two different
 * AttributeType constants.
 */
fun FormItem.CustomAttributeTypeTextArea.toTextAreaAttribute() =
    CustomAttribute(
        id,
        name,
        value,
        title,
        `public`,
        isRequired,
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_TEXT_AREA
    )

/**
 * An unknown item maps back to AttributeType.UNKNOWN, so an attribute whose type the form cannot
 * handle keeps that marker rather than taking one of the known types.
 */
fun FormItem.CustomAttributeTypeUnknown.toUnknownAttribute() =
    CustomAttribute(
        id,
        name,
        value,
        title,
        `public`,
        isRequired,
        AttributeType.UNKNOWN
    )

/**
 * This is the last item-to-attribute mapping. Each item class has exactly one function that fixes
 * its AttributeType.
 */
fun FormItem.CustomAttributeTypeUrl.toUrlAttribute() =
    CustomAttribute(
        id,
        name,
        value,
        title,
        `public`,
        isRequired,
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_URL
    )

/**
 * Attribute -> form item. The numeric id fills both ids: id 42 gives uniqueId "42" and id 42.
 * Only id survives the trip back to CustomAttribute.
 */
fun CustomAttribute.toBooleanItem() = FormItem.CustomAttributeTypeBoolean(
    uniqueId = id.toString(),
    id = id,
    name = name,
    title = title,
    value = value,
    `public` = `public`,
    isRequired = required,
    error = null,
    errorResId = null
)

/**
 * None of these builders reads an AttributeType. The caller decides which item class to build, and
 * this function just copies the shared fields.
 */
fun CustomAttribute.toDatePickerItem() = FormItem.CustomAttributeTypeDatePicker(
    uniqueId = id.toString(),
    id = id,
    name = name,
    title = title,
    value = value,
    `public` = `public`,
    isRequired = required,
    error = null,
    errorResId = null
)

/**
 * Errors start out null, so an item built from a loaded attribute shows no validation message
 * until something sets one.
 */
fun CustomAttribute.toDateTimePickerItem() = FormItem.CustomAttributeTypeDateTimePicker(
    uniqueId = id.toString(),
    id = id,
    name = name,
    title = title,
    value = value,
    `public` = `public`,
    isRequired = required,
    error = null,
    errorResId = null
)

/**
 * As with the other builders, the value is copied without conversion.
 */
fun CustomAttribute.toFloatItem() = FormItem.CustomAttributeTypeFloat(
    uniqueId = id.toString(),
    id = id,
    name = name,
    title = title,
    value = value,
    `public` = `public`,
    isRequired = required,
    error = null,
    errorResId = null
)

/**
 * uniqueId is the decimal text of id. For example, id 7 gives "7", so two attributes with the same
 * id get the same uniqueId.
 */
fun CustomAttribute.toIntegerItem() = FormItem.CustomAttributeTypeInteger(
    uniqueId = id.toString(),
    id = id,
    name = name,
    title = title,
    value = value,
    `public` = `public`,
    isRequired = required,
    error = null,
    errorResId = null
)

/**
 * The attribute's required property feeds the item's isRequired.
 */
fun CustomAttribute.toTelItem() = FormItem.CustomAttributeTypeTel(
    uniqueId = id.toString(),
    id = id,
    name = name,
    title = title,
    value = value,
    `public` = `public`,
    isRequired = required,
    error = null,
    errorResId = null
)

/**
 * This has the same field mapping as the other builders; only the resulting item class differs.
 */
fun CustomAttribute.toTextItem() = FormItem.CustomAttributeTypeText(
    uniqueId = id.toString(),
    id = id,
    name = name,
    title = title,
    value = value,
    `public` = `public`,
    isRequired = required,
    error = null,
    errorResId = null
)

/**
 * The text-area item is built exactly like the text item, apart from its class.
 */
fun CustomAttribute.toTextAreaItem() = FormItem.CustomAttributeTypeTextArea(
    uniqueId = id.toString(),
    id = id,
    name = name,
    title = title,
    value = value,
    `public` = `public`,
    isRequired = required,
    error = null,
    errorResId = null
)

/**
 * This builds the fallback item. Because the caller picks the class, an attribute of any type can
 * end up here.
 */
fun CustomAttribute.toUnknownItem() = FormItem.CustomAttributeTypeUnknown(
    uniqueId = id.toString(),
    id = id,
    name = name,
    title = title,
    value = value,
    `public` = `public`,
    isRequired = required,
    error = null,
    errorResId = null
)

/**
 * This is the last builder. The error fields are null, as in every attribute-to-item mapping in
 * this file.
 */
fun CustomAttribute.toUrlItem() = FormItem.CustomAttributeTypeUrl(
    uniqueId = id.toString(),
    id = id,
    name = name,
    title = title,
    value = value,
    `public` = `public`,
    isRequired = required,
    error = null,
    errorResId = null
)
