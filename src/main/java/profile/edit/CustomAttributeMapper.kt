package profile.edit

import com.evrinex.core.user.model.AttributeType
import com.evrinex.core.user.model.CustomAttribute

// Form item -> attribute: the numeric attribute id is passed, not the item's string id.
fun FormItem.BooleanAttribute.toBooleanAttribute() =
    CustomAttribute(
        attributeId,
        name,
        value,
        title,
        isPublic,
        isRequired,
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_BOOLEAN
    )

/**
 * Each mapper fixes the AttributeType by which function is called; no field on the item carries
 * it.
 */
fun FormItem.DatePickerAttribute.toDatePickerAttribute() =
    CustomAttribute(
        attributeId,
        name,
        value,
        title,
        isPublic,
        isRequired,
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_DATE_PICKER
    )

fun FormItem.DateTimePickerAttribute.toDateTimePickerAttribute() =
    CustomAttribute(
        attributeId,
        name,
        value,
        title,
        isPublic,
        isRequired,
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_DATE_TIME_PICKER
    )

fun FormItem.FloatAttribute.toFloatAttribute() =
    CustomAttribute(
        attributeId,
        name,
        value,
        title,
        isPublic,
        isRequired,
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_FLOAT
    )

fun FormItem.IntegerAttribute.toIntegerAttribute() =
    CustomAttribute(
        attributeId,
        name,
        value,
        title,
        isPublic,
        isRequired,
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_INTEGER
    )

fun FormItem.TelAttribute.toTelAttribute() =
    CustomAttribute(
        attributeId,
        name,
        value,
        title,
        isPublic,
        isRequired,
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_TEL
    )

fun FormItem.TextAttribute.toTextAttribute() =
    CustomAttribute(
        attributeId,
        name,
        value,
        title,
        isPublic,
        isRequired,
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_TEXT
    )

fun FormItem.TextAreaAttribute.toTextAreaAttribute() =
    CustomAttribute(
        attributeId,
        name,
        value,
        title,
        isPublic,
        isRequired,
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_TEXT_AREA
    )

/**
 * Unknown items go back as AttributeType.UNKNOWN, so their type is not recovered on the return
 * trip.
 */
fun FormItem.UnknownAttribute.toUnknownAttribute() =
    CustomAttribute(
        attributeId,
        name,
        value,
        title,
        isPublic,
        isRequired,
        AttributeType.UNKNOWN
    )

fun FormItem.UrlAttribute.toUrlAttribute() =
    CustomAttribute(
        attributeId,
        name,
        value,
        title,
        isPublic,
        isRequired,
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_URL
    )

/**
 * Attribute -> form item. The numeric id fills both ids: id 42 gives id "42" and attributeId 42.
 * Only attributeId survives the trip back to CustomAttribute.
 */
fun CustomAttribute.toBooleanItem() = FormItem.BooleanAttribute(
    id = id.toString(),
    attributeId = id,
    name = name,
    title = title,
    value = value,
    isPublic = `public`,
    isRequired = required,
    error = null,
    errorResId = null
)

fun CustomAttribute.toDatePickerItem() = FormItem.DatePickerAttribute(
    id = id.toString(),
    attributeId = id,
    name = name,
    title = title,
    value = value,
    isPublic = `public`,
    isRequired = required,
    error = null,
    errorResId = null
)

fun CustomAttribute.toDateTimePickerItem() = FormItem.DateTimePickerAttribute(
    id = id.toString(),
    attributeId = id,
    name = name,
    title = title,
    value = value,
    isPublic = `public`,
    isRequired = required,
    error = null,
    errorResId = null
)

fun CustomAttribute.toFloatItem() = FormItem.FloatAttribute(
    id = id.toString(),
    attributeId = id,
    name = name,
    title = title,
    value = value,
    isPublic = `public`,
    isRequired = required,
    error = null,
    errorResId = null
)

fun CustomAttribute.toIntegerItem() = FormItem.IntegerAttribute(
    id = id.toString(),
    attributeId = id,
    name = name,
    title = title,
    value = value,
    isPublic = `public`,
    isRequired = required,
    error = null,
    errorResId = null
)

fun CustomAttribute.toTelItem() = FormItem.TelAttribute(
    id = id.toString(),
    attributeId = id,
    name = name,
    title = title,
    value = value,
    isPublic = `public`,
    isRequired = required,
    error = null,
    errorResId = null
)

fun CustomAttribute.toTextItem() = FormItem.TextAttribute(
    id = id.toString(),
    attributeId = id,
    name = name,
    title = title,
    value = value,
    isPublic = `public`,
    isRequired = required,
    error = null,
    errorResId = null
)

fun CustomAttribute.toTextAreaItem() = FormItem.TextAreaAttribute(
    id = id.toString(),
    attributeId = id,
    name = name,
    title = title,
    value = value,
    isPublic = `public`,
    isRequired = required,
    error = null,
    errorResId = null
)

/**
 * Unknown attributes still become editable items with the same fields, so no server attribute is
 * dropped from the form.
 */
fun CustomAttribute.toUnknownItem() = FormItem.UnknownAttribute(
    id = id.toString(),
    attributeId = id,
    name = name,
    title = title,
    value = value,
    isPublic = `public`,
    isRequired = required,
    error = null,
    errorResId = null
)

fun CustomAttribute.toUrlItem() = FormItem.UrlAttribute(
    id = id.toString(),
    attributeId = id,
    name = name,
    title = title,
    value = value,
    isPublic = `public`,
    isRequired = required,
    error = null,
    errorResId = null
)
