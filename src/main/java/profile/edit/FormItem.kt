/*
 * Models each row of a profile editing form as a closed set of immutable item types. Four fixed
 * rows (header, first name, last name and email) carry only an identifier and a possibly null
 * Profile. The ten custom-attribute rows share one field layout and implement AttributeField.
 * Because the interface is sealed, a when over FormItem can be exhaustive, so adding a subtype
 * forces every such when to handle it. Attribute rows are never changed in place: replicate
 * returns a fresh copy with new input state and keeps the identity fields intact.
 */
package profile.edit

import com.evrinex.core.profile.refactor.Profile

sealed interface FormItem {
    /**
     * Every subtype overrides this. Data-class equality compares all fields, so this separate id
     * is the value that stays the same when replicate changes a row's value or error.
     */
    val uniqueId: String

    /**
     * The fixed rows hold the whole Profile rather than a single field, and null is allowed, so
     * code reading them must handle a row with no profile.
     */
    data class Header(
        override val uniqueId: String,
        val profile: Profile?
    ) : FormItem

    data class FirstName(
        override val uniqueId: String,
        val profile: Profile?
    ) : FormItem

    data class LastName(
        override val uniqueId: String,
        val profile: Profile?
    ) : FormItem

    data class Email(
        override val uniqueId: String,
        val profile: Profile?
    ) : FormItem

    /**
     * The text attribute row. id, title and public are set only at construction. The other five
     * overridden fields come from AttributeField and are the ones replicate may change. value is
     * typed Any?, so nothing here checks its runtime type.
     */
    data class CustomAttributeTypeText(
        override val uniqueId: String,
        val id: Long,
        override val name: String,
        override val value: Any?,
        val title: String,
        val `public`: Boolean,
        override val isRequired: Boolean,
        override val error: String?,
        override val errorResId: Int?
    ) : FormItem, AttributeField {
        /**
         * Built on the data-class copy, so uniqueId, id, title and public carry over unchanged and
         * every other field takes the argument, even when that argument is null. For example,
         * replicating a row that has an error and passing error = null and errorResId = null
         * yields the same row with both error forms cleared. Returning FormItem lets a caller that
         * holds only an AttributeField put the result straight back into a FormItem list.
         */
        override fun replicate(isRequired: Boolean, name: String, value: Any?, error: String?, errorResId: Int?): FormItem =
            copy(
                name = name,
                value = value,
                isRequired = isRequired,
                error = error,
                errorResId = errorResId
            )
    }

    /**
     * Same layout and replicate rule as the text row. Data-class equals also compares the class,
     * so this row never equals a text row with identical fields.
     */
    data class CustomAttributeTypeTextArea(
        override val uniqueId: String,
        val id: Long,
        override val name: String,
        override val value: Any?,
        val title: String,
        val `public`: Boolean,
        override val isRequired: Boolean,
        override val error: String?,
        override val errorResId: Int?
    ) : FormItem, AttributeField {
        override fun replicate(isRequired: Boolean, name: String, value: Any?, error: String?, errorResId: Int?): FormItem =
            copy(
                name = name,
                value = value,
                isRequired = isRequired,
                error = error,
                errorResId = errorResId
            )
    }

    /**
     * URL attribute row. No format check happens here: value is stored as given, and error and
     * errorResId hold only what the constructor or replicate put there.
     */
    data class CustomAttributeTypeUrl(
        override val uniqueId: String,
        val id: Long,
        override val name: String,
        override val value: Any?,
        val title: String,
        val `public`: Boolean,
        override val isRequired: Boolean,
        override val error: String?,
        override val errorResId: Int?
    ) : FormItem, AttributeField {
        override fun replicate(isRequired: Boolean, name: String, value: Any?, error: String?, errorResId: Int?): FormItem =
            copy(
                name = name,
                value = value,
                isRequired = isRequired,
                error = error,
                errorResId = errorResId
            )
    }

    /**
     * Date attribute row. Because value is Any?, the class does not fix how a date is represented;
     * producers and readers of this row must agree on it.
     */
    data class CustomAttributeTypeDatePicker(
        override val uniqueId: String,
        val id: Long,
        override val name: String,
        override val value: Any?,
        val title: String,
        val `public`: Boolean,
        override val isRequired: Boolean,
        override val error: String?,
        override val errorResId: Int?
    ) : FormItem, AttributeField {
        override fun replicate(isRequired: Boolean, name: String, value: Any?, error: String?, errorResId: Int?): FormItem =
            copy(
                name = name,
                value = value,
                isRequired = isRequired,
                error = error,
                errorResId = errorResId
            )
    }

    /**
     * Date-and-time row, with the same Any? value caveat as the date row. The class alone is what
     * tells a when branch which picker applies.
     */
    data class CustomAttributeTypeDateTimePicker(
        override val uniqueId: String,
        val id: Long,
        override val name: String,
        override val value: Any?,
        val title: String,
        val `public`: Boolean,
        override val isRequired: Boolean,
        override val error: String?,
        override val errorResId: Int?
    ) : FormItem, AttributeField {
        override fun replicate(isRequired: Boolean, name: String, value: Any?, error: String?, errorResId: Int?): FormItem =
            copy(
                name = name,
                value = value,
                isRequired = isRequired,
                error = error,
                errorResId = errorResId
            )
    }

    /**
     * Integer attribute row. Nothing constrains value to a numeric type, so a string or null can
     * sit here until some validation sets an error.
     */
    data class CustomAttributeTypeInteger(
        override val uniqueId: String,
        val id: Long,
        override val name: String,
        override val value: Any?,
        val title: String,
        val `public`: Boolean,
        override val isRequired: Boolean,
        override val error: String?,
        override val errorResId: Int?
    ) : FormItem, AttributeField {
        override fun replicate(isRequired: Boolean, name: String, value: Any?, error: String?, errorResId: Int?): FormItem =
            copy(
                name = name,
                value = value,
                isRequired = isRequired,
                error = error,
                errorResId = errorResId
            )
    }

    /**
     * Float attribute row, with the same unconstrained value as the integer row. Only the class
     * distinguishes the two.
     */
    data class CustomAttributeTypeFloat(
        override val uniqueId: String,
        val id: Long,
        override val name: String,
        override val value: Any?,
        val title: String,
        val `public`: Boolean,
        override val isRequired: Boolean,
        override val error: String?,
        override val errorResId: Int?
    ) : FormItem, AttributeField {
        override fun replicate(isRequired: Boolean, name: String, value: Any?, error: String?, errorResId: Int?): FormItem =
            copy(
                name = name,
                value = value,
                isRequired = isRequired,
                error = error,
                errorResId = errorResId
            )
    }

    /**
     * Boolean attribute row. value is still Any?, so it may hold null as well as true or false.
     */
    data class CustomAttributeTypeBoolean(
        override val uniqueId: String,
        val id: Long,
        override val name: String,
        override val value: Any?,
        val title: String,
        val `public`: Boolean,
        override val isRequired: Boolean,
        override val error: String?,
        override val errorResId: Int?
    ) : FormItem, AttributeField {
        override fun replicate(isRequired: Boolean, name: String, value: Any?, error: String?, errorResId: Int?): FormItem =
            copy(
                name = name,
                value = value,
                isRequired = isRequired,
                error = error,
                errorResId = errorResId
            )
    }

    /**
     * Telephone attribute row. It stores value without any number formatting or checking.
     */
    data class CustomAttributeTypeTel(
        override val uniqueId: String,
        val id: Long,
        override val name: String,
        override val value: Any?,
        val title: String,
        val `public`: Boolean,
        override val isRequired: Boolean,
        override val error: String?,
        override val errorResId: Int?
    ) : FormItem, AttributeField {
        override fun replicate(isRequired: Boolean, name: String, value: Any?, error: String?, errorResId: Int?): FormItem =
            copy(
                name = name,
                value = value,
                isRequired = isRequired,
                error = error,
                errorResId = errorResId
            )
    }

    /**
     * Catch-all attribute row with the same fields as the typed rows, so it can be carried and
     * replicated like them.
     */
    data class CustomAttributeTypeUnknown(
        override val uniqueId: String,
        val id: Long,
        override val name: String,
        override val value: Any?,
        val title: String,
        val `public`: Boolean,
        override val isRequired: Boolean,
        override val error: String?,
        override val errorResId: Int?
    ) : FormItem, AttributeField {
        /**
         * All ten replicate bodies are identical copies. A change to what replicate preserves or
         * replaces must be repeated in each subtype to keep behaviour uniform.
         */
        override fun replicate(isRequired: Boolean, name: String, value: Any?, error: String?, errorResId: Int?): FormItem =
            copy(
                name = name,
                value = value,
                isRequired = isRequired,
                error = error,
                errorResId = errorResId
            )
    }
}
