/*
 * Turns a validation property path into the key used to match a sign-up field, checking for each
 * lowercase field id as a substring in a fixed order; the first id found wins. Custom-attribute
 * and community paths return the rest of the path instead of the id.
 */
package app.dortador.viewmodel

import com.evrinex.core.signup.model.SignUpField.FieldId

// Maps a violation's property path to the field id (or field name) it refers to.
fun String.fieldIdFromPath() = when {
    this.contains(FieldId.PASSWORD_FIRST.name.lowercase()) -> FieldId.PASSWORD_FIRST.name.lowercase()
    this.contains(FieldId.PASSWORD_SECOND.name.lowercase()) -> FieldId.PASSWORD_SECOND.name.lowercase()
    this.contains(FieldId.EMAIL.name.lowercase()) -> FieldId.EMAIL.name.lowercase()
    this.contains(FieldId.FIRST_NAME.name.lowercase()) -> FieldId.FIRST_NAME.name.lowercase()
    this.contains(FieldId.LAST_NAME.name.lowercase()) -> FieldId.LAST_NAME.name.lowercase()
    // Both prefix and brackets are stripped, so "custom_attributes[foo]" becomes "foo"; that
    // result is compared with an item's name, not its id.
    this.contains(FieldId.CUSTOM_ATTRIBUTES.name.lowercase()) -> this
        .replace(FieldId.CUSTOM_ATTRIBUTES.name.lowercase(), "")
        .replace("[", "")
        .replace("]", "")
    this.contains(FieldId.COUNTRY.name.lowercase()) -> FieldId.COUNTRY.name.lowercase()
    this.contains(FieldId.COMMUNITIES.name.lowercase()) -> this
        .replace(FieldId.COMMUNITIES.name.lowercase(), "")
        .replace("[", "")
        .replace("]", "")
    this.contains(FieldId.ADDRESS.name.lowercase()) -> FieldId.ADDRESS.name.lowercase()
    this.contains(FieldId.IS_RULES_AGREED.name.lowercase()) -> FieldId.IS_RULES_AGREED.name.lowercase()
    else -> FieldId.UNKNOWN.name.lowercase()
}
