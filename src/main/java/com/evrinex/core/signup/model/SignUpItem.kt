/*
 * Models each row of a sign-up form as one closed set of data classes, so a `when` over SignUpItem
 * can cover every row type without an else branch. Every row carries a read-only id and a
 * reassignable uuid. Input rows also implement Validatable and hold a required flag, name, value
 * and error fields. Callers can change those fields in place, or call replicate to get a copy with
 * new validation state that keeps the row's other fields. Display-only rows and the Consent
 * checkbox carry no validation state.
 */
package com.evrinex.core.signup.model

/**
 * Because the class is sealed, its only subclasses are the nested ones below. Adding a row type
 * makes every exhaustive `when` over SignUpItem fail to compile until it handles the new case.
 */
sealed class SignUpItem {
    /**
     * Every subclass overrides id as a val. Cover, Heading, Footer and Consent default it to a
     * fixed string, so two Cover rows built without an explicit id both get "cover".
     */
    abstract val id: String
    /**
     * uuid is a var and a data class constructor property, so reassigning it after construction
     * also changes that row's equals and hashCode.
     */
    abstract var uuid: String

    /**
     * Cover is the only row with a URL field; coverUrl is nullable, so a cover row can exist
     * without an image address.
     */
    data class Cover(override val id: String = "cover", override var uuid: String, val coverUrl: String?) : SignUpItem()
    /**
     * Heading and Footer hold only id and uuid, so with the default id, Heading(uuid = "a") equals
     * any other Heading(uuid = "a").
     */
    data class Heading(override val id: String = "heading", override var uuid: String) : SignUpItem()
    data class Footer(override val id: String = "footer", override var uuid: String) : SignUpItem()
    /**
     * Hidden and Unknown have no default id, so callers must supply one. Neither holds a label or
     * a value.
     */
    data class Hidden(override val id: String, override var uuid: String) : SignUpItem()
    data class Unknown(override val id: String, override var uuid: String) : SignUpItem()

    /**
     * Dropdown is the only input row with a fieldId, a choice list and a multipleChoice flag.
     * value is typed Any?, so the shape of a selection is not fixed here and readers must cast it.
     */
    data class Dropdown(
        override val id: String,
        override var uuid: String,
        val fieldId: SignUpField.FieldId,
        val label: String?,
        val choices: List<SignUpChoice>,
        val multipleChoice: Boolean,
        override val isRequired: Boolean,
        override var name: String?,
        override var value: Any?,
        override var error: String?,
        override var errorResId: Int?
    ) : SignUpItem(), Validatable {
        /**
         * replicate goes through the data class copy, so id, uuid, fieldId, label, choices and
         * multipleChoice carry over unchanged and only the five given properties are replaced.
         * copy is shallow, so the new row shares the same choices list instance.
         */
        override fun replicate(isRequired: Boolean, name: String?, value: Any?, error: String?, errorResId: Int?) =
            copy(isRequired = isRequired, name = name, value = value, error = error, errorResId = errorResId)
    }

    /**
     * Text and the input rows after it share one constructor shape: id, uuid, a nullable label and
     * the five Validatable properties. They differ only by type, so code tells them apart with is
     * checks or when branches.
     */
    data class Text(
        override val id: String,
        override var uuid: String,
        val label: String?,
        override val isRequired: Boolean,
        override var name: String?,
        override var value: Any?,
        override var error: String?,
        override var errorResId: Int?
    ) : SignUpItem(), Validatable {
        /**
         * Because name, value, error and errorResId are vars, a caller can either mutate this row
         * in place or call replicate for a new instance. Anyone holding the old reference sees
         * in-place changes but not a replicated copy.
         */
        override fun replicate(isRequired: Boolean, name: String?, value: Any?, error: String?, errorResId: Int?) =
            copy(isRequired = isRequired, name = name, value = value, error = error, errorResId = errorResId)
    }

    data class TextArea(
        override val id: String,
        override var uuid: String,
        val label: String?,
        override val isRequired: Boolean,
        override var name: String?,
        override var value: Any?,
        override var error: String?,
        override var errorResId: Int?
    ) : SignUpItem(), Validatable {
        override fun replicate(isRequired: Boolean, name: String?, value: Any?, error: String?, errorResId: Int?) =
            copy(isRequired = isRequired, name = name, value = value, error = error, errorResId = errorResId)
    }

    data class Url(
        override val id: String,
        override var uuid: String,
        val label: String?,
        override val isRequired: Boolean,
        override var name: String?,
        override var value: Any?,
        override var error: String?,
        override var errorResId: Int?
    ) : SignUpItem(), Validatable {
        override fun replicate(isRequired: Boolean, name: String?, value: Any?, error: String?, errorResId: Int?) =
            copy(isRequired = isRequired, name = name, value = value, error = error, errorResId = errorResId)
    }

    data class Password(
        override val id: String,
        override var uuid: String,
        val label: String?,
        override val isRequired: Boolean,
        override var name: String?,
        override var value: Any?,
        override var error: String?,
        override var errorResId: Int?
    ) : SignUpItem(), Validatable {
        override fun replicate(isRequired: Boolean, name: String?, value: Any?, error: String?, errorResId: Int?) =
            copy(isRequired = isRequired, name = name, value = value, error = error, errorResId = errorResId)
    }

    data class Email(
        override val id: String,
        override var uuid: String,
        val label: String?,
        override val isRequired: Boolean,
        override var name: String?,
        override var value: Any?,
        override var error: String?,
        override var errorResId: Int?
    ) : SignUpItem(), Validatable {
        override fun replicate(isRequired: Boolean, name: String?, value: Any?, error: String?, errorResId: Int?) =
            copy(isRequired = isRequired, name = name, value = value, error = error, errorResId = errorResId)
    }

    /**
     * Inside SignUpItem the simple name Float means this nested class, so any floating-point
     * property declared in this class body has to be written as kotlin.Float.
     */
    data class Float(
        override val id: String,
        override var uuid: String,
        val label: String?,
        override val isRequired: Boolean,
        override var name: String?,
        override var value: Any?,
        override var error: String?,
        override var errorResId: Int?
    ) : SignUpItem(), Validatable {
        override fun replicate(isRequired: Boolean, name: String?, value: Any?, error: String?, errorResId: Int?) =
            copy(isRequired = isRequired, name = name, value = value, error = error, errorResId = errorResId)
    }

    /**
     * Integer keeps its entry in the untyped value like every other input row, and nothing in this
     * class limits it to whole numbers.
     */
    data class Integer(
        override val id: String,
        override var uuid: String,
        val label: String?,
        override val isRequired: Boolean,
        override var name: String?,
        override var value: Any?,
        override var error: String?,
        override var errorResId: Int?
    ) : SignUpItem(), Validatable {
        override fun replicate(isRequired: Boolean, name: String?, value: Any?, error: String?, errorResId: Int?) =
            copy(isRequired = isRequired, name = name, value = value, error = error, errorResId = errorResId)
    }

    data class Phone(
        override val id: String,
        override var uuid: String,
        val label: String?,
        override val isRequired: Boolean,
        override var name: String?,
        override var value: Any?,
        override var error: String?,
        override var errorResId: Int?
    ) : SignUpItem(), Validatable {
        override fun replicate(isRequired: Boolean, name: String?, value: Any?, error: String?, errorResId: Int?) =
            copy(isRequired = isRequired, name = name, value = value, error = error, errorResId = errorResId)
    }

    data class DatePicker(
        override val id: String,
        override var uuid: String,
        val label: String?,
        override val isRequired: Boolean,
        override var name: String?,
        override var value: Any?,
        override var error: String?,
        override var errorResId: Int?
    ) : SignUpItem(), Validatable {
        override fun replicate(isRequired: Boolean, name: String?, value: Any?, error: String?, errorResId: Int?) =
            copy(isRequired = isRequired, name = name, value = value, error = error, errorResId = errorResId)
    }

    data class DateTimePicker(
        override val id: String,
        override var uuid: String,
        val label: String?,
        override val isRequired: Boolean,
        override var name: String?,
        override var value: Any?,
        override var error: String?,
        override var errorResId: Int?
    ) : SignUpItem(), Validatable {
        override fun replicate(isRequired: Boolean, name: String?, value: Any?, error: String?, errorResId: Int?) =
            copy(isRequired = isRequired, name = name, value = value, error = error, errorResId = errorResId)
    }

    /**
     * BooleanSelector keeps its state in value: Any? beside the validation fields, while Consent
     * keeps its state in a typed isChecked flag.
     */
    data class BooleanSelector(
        override val id: String,
        override var uuid: String,
        val label: String?,
        override val isRequired: Boolean,
        override var name: String?,
        override var value: Any?,
        override var error: String?,
        override var errorResId: Int?
    ) : SignUpItem(), Validatable {
        override fun replicate(isRequired: Boolean, name: String?, value: Any?, error: String?, errorResId: Int?) =
            copy(isRequired = isRequired, name = name, value = value, error = error, errorResId = errorResId)
    }

    data class Rules(
        override val id: String,
        override var uuid: String,
        val label: String?,
        override val isRequired: Boolean,
        override var name: String?,
        override var value: Any?,
        override var error: String?,
        override var errorResId: Int?
    ) : SignUpItem(), Validatable {
        override fun replicate(isRequired: Boolean, name: String?, value: Any?, error: String?, errorResId: Int?) =
            copy(isRequired = isRequired, name = name, value = value, error = error, errorResId = errorResId)
    }

    /**
     * Consent is the only row with a non-null label and no Validatable state. isChecked starts
     * false and is a var, so toggling it mutates the row in place and changes whether it equals
     * another Consent row.
     */
    data class Consent(
        override val id: String = "consent",
        override var uuid: String,
        val label: String,
        var isChecked: kotlin.Boolean = false
    ) : SignUpItem()
}
